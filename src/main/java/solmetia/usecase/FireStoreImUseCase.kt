package solmetia.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.jalreren.doctor.domain.mappers.toDialog
import solmetia.model.Body
import solmetia.model.Content
import solmetia.model.Dialogs
import solmetia.model.Messages
import solmetia.model.Users
import java.util.Date
import timber.log.Timber

/** Top-level collection of the chat dialogs; each dialog document holds its messages. */
const val DIALOG_COLLECTION = "dialogs"

/** Sub-collection of a dialog document with one document per message. */
const val MESSAGE_COLLECTION = "messages"

/**
 * documentPath is the id of a dialog document, so its messages live in
 * dialogs/<documentPath>/messages.
 */
class FireStoreImUseCase {

    fun getDialogCollection(): CollectionReference =
        FirebaseFirestore.getInstance().collection(DIALOG_COLLECTION)

    fun getMessageCollection(documentPath: String): CollectionReference =
        getDialogCollection().document(documentPath).collection(MESSAGE_COLLECTION)

    /**
     * Adds one message written by userId. messageType "image" puts content (the uploaded image
     * url) into body.content.image, any other type into body.content.text. Nobody has seen it yet.
     */
    fun addMessageSnapshot(
        content: String,
        messageType: String,
        documentPath: String,
        userId: String,
        currentTimeMs: Long
    ) {
        val messageContent = if (messageType == "image") Content(image = content) else Content(text = content)
        val message = Messages(
            body = Body(content = messageContent, type = messageType),
            created = Date(currentTimeMs),
            updated = Date(currentTimeMs),
            user_id = userId
        )
        getMessageCollection(documentPath).add(message)
            .addOnFailureListener { Timber.e(it) }
    }
}

/**
 * Reads the dialog document once; the LiveData gets a value only when the document exists.
 */
fun getDialogDocumentById(id: String): LiveData<Dialogs> {
    val dialog = MutableLiveData<Dialogs>()
    FireStoreImUseCase().getDialogCollection().document(id).get()
        .addOnSuccessListener { snapshot ->
            if (snapshot.exists()) dialog.value = snapshot.toDialog()
        }
        .addOnFailureListener { Timber.e(it) }
    return dialog
}

/**
 * The members of a dialog: users is a list whose entries are either user ids or maps with
 * "userid", "avatar" and "name".
 */
fun dialogUsers(users: Any?): List<Users> = (users as? List<*>).orEmpty().mapNotNull { user ->
    when (user) {
        is String -> Users(user)
        is Map<*, *> -> (user["userid"] as? String)?.let {
            Users(it, user["avatar"] as? String, user["name"] as? String)
        }
        else -> null
    }
}
