/*
 * Serializable conversation record. documentId is excluded from Firestore field mapping. When
 * created or updated are null on write, Firestore fills them with the server time.
 */
package solmetia.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

data class Dialogs(
    @Exclude
    var documentId: String,
    @ServerTimestamp val created: Date?,
    @ServerTimestamp val updated: Date?,
    var last_message: String?,
    var users: Any?,
    var unreadMessageCount: Int = 0,
    val lastSentAt: String? = "",
    val lastMessageText: String? = "",
    val avatar: String? = "",
    val opponentName: String? = ""
) : Serializable
