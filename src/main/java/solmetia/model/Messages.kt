/*
 * One chat message. Both timestamps default to the device's current time when an instance is
 * built.
 */
package solmetia.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Messages(
    val body: Body = Body(),
    @ServerTimestamp val created: Date = Timestamp.now().toDate(),
    val updated: Date = Timestamp.now().toDate(),
    val user_id: String = ""
)
