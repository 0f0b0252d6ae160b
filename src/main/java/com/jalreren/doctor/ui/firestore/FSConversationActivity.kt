package com.jalreren.doctor.ui.firestore

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.jalreren.BaseApp
import com.jalreren.base.BaseActivity
import com.jalreren.clean.USERDM
import com.jalreren.common.startImageViewer
import com.jalreren.core.ui.utility.textChanges
import com.jalreren.databinding.FragmentChatDetailBinding
import com.jalreren.doctor.R
import com.jalreren.extensions.hide
import com.jalreren.extensions.show
import com.jalreren.firestore.IMViewModel
import com.jalreren.module_chat.VIEW_TYPE_INCOMING_IMG
import com.jalreren.module_chat.VIEW_TYPE_INCOMING_MSG
import com.jalreren.module_chat.VIEW_TYPE_OUTGOING_IMG
import com.jalreren.module_chat.VIEW_TYPE_OUTGOING_MSG
import com.jalreren.module_chat.model.ds.FSMessageViewData
import com.jalreren.module_chat.view.firestore.FSConversationAdapter
import solmetia.QuerySnapshotLiveData
import solmetia.model.Dialogs
import solmetia.model.Messages
import solmetia.usecase.FireStoreImUseCase
import solmetia.usecase.dialogUsers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The Firestore chat of one dialog, started with the Dialogs under the "dialog" extra. It shows the
 * dialog's messages live (newest at the bottom), sends texts and images as the signed-in doctor,
 * marks the opponent's messages seen and closes the input when the appointment's chat window is
 * closed. The screen reuses the chat layout fragment_chat_detail.
 */
class FSConversationActivity : BaseActivity(), FSConversationAdapter.ImClickActionListener {

    private lateinit var binding: FragmentChatDetailBinding
    private lateinit var dialog: Dialogs
    private lateinit var userId: String
    private var opponentId: String? = null
    private var opponentPhoto: String? = null
    private var newestMessageId: String? = null

    private val imViewModel by viewModel<IMViewModel>()
    private val fireStoreImUseCase: FireStoreImUseCase by inject()
    private val preferences: SharedPreferences by inject()
    private val kronosClock by lazy { imViewModel.getKronosClock(application as BaseApp, this) }
    private val adapter by lazy { FSConversationAdapter(this, dialog.documentId) }

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { sendImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.fragment_chat_detail)

        // Without a dialog or a signed-in user there is nothing to show.
        val extra = intent.getSerializableExtra(DIALOG_KEY) as? Dialogs
        val me = preferences.USERDM?.firebaseId
        if (extra == null || me == null) {
            finish()
            return
        }
        dialog = extra
        userId = me

        val opponentUser = dialogUsers(dialog.users).firstOrNull { it.userid != userId }
        opponentId = opponentUser?.userid
        opponentPhoto = opponentUser?.avatar?.takeIf { it.isNotBlank() } ?: dialog.avatar
        binding.toolbarForChat.setToolbarText(
            opponentUser?.name?.takeIf { it.isNotBlank() } ?: dialog.opponentName.orEmpty()
        )
        binding.toolbarForChat.setOnNavigationUpListener { finish() }

        binding.messagesRV.itemAnimator = null
        binding.messagesRV.adapter = adapter

        binding.btnSendMessage.setOnClickListener { sendText() }
        binding.btnAttachment.setOnClickListener { imagePicker.launch("image/*") }
        // Blank input shows the attach button (child 0), anything else the send button (child 1).
        binding.edtMsg.textChanges().onEach {
            binding.constraintLayout199.displayedChild = if (it.isNullOrBlank()) 0 else 1
        }.launchIn(lifecycleScope)

        val query = fireStoreImUseCase.getMessageCollection(dialog.documentId)
            .orderBy("created", Query.Direction.DESCENDING)
        QuerySnapshotLiveData(query).observe(this) { resource ->
            if (resource.isSuccessful) {
                showMessages(resource.data().map { it.toViewData() })
            } else {
                Timber.e(resource.error())
            }
        }

        imViewModel.event.observe(this) { event ->
            if (event == IMViewModel.ImEvent.VALID_APPOINTMENT) showChatWindow(event.value)
        }
        val opponent = opponentId
        if (opponent == null) {
            // With no opponent in the dialog the chat window can't be checked.
            showChatWindow(CHAT_VALIDATION_FAILED)
        } else {
            // The view model keeps the seen-marking listener across configuration changes.
            if (savedInstanceState == null) {
                imViewModel.readFSMessage(userId, opponent, dialog.documentId, kronosClock.getCurrentTimeMs())
            }
            imViewModel.checkFSAppointmentValidation(userId, opponent)
        }
    }

    override fun clickImage(viewData: FSMessageViewData) {
        if (viewData.image.isNotBlank()) startImageViewer(listOf(viewData.image), 0)
    }

    private fun showMessages(messages: List<FSMessageViewData>) {
        binding.chatFlipper.displayedChild = 1
        val newest = messages.firstOrNull()?.messageId
        adapter.submitList(messages) {
            // The list is reversed, so position 0 is the newest message at the bottom; only a new
            // message scrolls there, a status change leaves the position alone.
            if (newest != newestMessageId) {
                newestMessageId = newest
                binding.messagesRV.scrollToPosition(0)
            }
        }
    }

    /** 1: the chat window is open; 2: it is closed; anything else: it could not be checked. */
    private fun showChatWindow(state: Int) {
        if (state == CHAT_ALLOWED) {
            binding.invalidTV12.hide()
            binding.actionView119.show()
            binding.btnSendMessage.isEnabled = true
        } else {
            binding.invalidMsg1.text =
                if (state == CHAT_CLOSED) "The chat time of this appointment is closed" else "Chat validation failed"
            binding.invalidTV12.show()
            binding.actionView119.hide()
            binding.btnSendMessage.isEnabled = false
        }
    }

    private fun sendText() {
        val text = binding.edtMsg.text.toString()
        // Blank input is ignored and kept.
        if (text.isBlank()) return
        fireStoreImUseCase.addMessageSnapshot(
            imViewModel.checkUnicodeMessage(text),
            "text",
            dialog.documentId,
            userId,
            kronosClock.getCurrentTimeMs()
        )
        binding.edtMsg.text.clear()
    }

    /** Copies the picked image into the cache, then uploads it and adds it as an image message. */
    private fun sendImage(uri: Uri) {
        val currentTimeMs = kronosClock.getCurrentTimeMs()
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) { copyToCache(uri) } ?: return@launch
            imViewModel.photoUploadtoFS(listOf(Uri.fromFile(file)), dialog.documentId, userId, currentTimeMs)
        }
    }

    private fun copyToCache(uri: Uri): File? = try {
        // The upload names the media type after the file's extension.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        val file = File(cacheDir, "fs_image_${System.currentTimeMillis()}.$extension")
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    private fun QueryDocumentSnapshot.toViewData(): FSMessageViewData {
        val message = toObject(Messages::class.java)
        val isMine = message.user_id == userId
        val isImage = message.body.type == "image"
        val viewType = when {
            isMine && isImage -> VIEW_TYPE_OUTGOING_IMG
            isMine -> VIEW_TYPE_OUTGOING_MSG
            isImage -> VIEW_TYPE_INCOMING_IMG
            else -> VIEW_TYPE_INCOMING_MSG
        }
        // A message is seen once its seen list holds a user id instead of the empty placeholder.
        val seen = message.body.status.seen.any { it.isNotEmpty() }
        return FSMessageViewData(
            messageId = id,
            userId = message.user_id,
            opponentId = opponentId,
            opponentPhoto = opponentPhoto,
            type = message.body.type,
            text = message.body.content.text,
            image = message.body.content.image,
            viewType = viewType,
            status = if (seen) "seen" else "",
            created = message.created,
            updated = message.updated
        )
    }

    companion object {
        const val DIALOG_KEY = "dialog"
        private const val CHAT_ALLOWED = 1
        private const val CHAT_CLOSED = 2
        private const val CHAT_VALIDATION_FAILED = 3
    }
}
