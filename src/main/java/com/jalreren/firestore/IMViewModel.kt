/*
 * Provides the chat screen's view model, which uploads photos to the remote API and posts each
 * returned image URL as an "image" message into a Firestore message document. It also converts
 * Myanmar text to Unicode, marks the opponent's messages as seen through a live Firestore
 * listener, and checks whether an appointment allows chatting. Results reach the UI through the
 * single-shot `event` stream. The listener registration is kept in a field and removed when the
 * view model is cleared.
 */
package com.jalreren.firestore

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.myanmartools.TransliterateZ2U
import com.google.myanmartools.ZawgyiDetector
import com.lyft.kronos.KronosClock
import com.jalreren.BaseApp
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.exception.NoInternetException
import com.jalreren.utils.SingleLiveEvent
import solmetia.model.Messages
import solmetia.usecase.FireStoreImUseCase
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import timber.log.Timber

class IMViewModel(private val remoteApiService: BaseRemoteApiService) : ViewModel() {

    /**
     * Set by readFSMessage and removed in onCleared, so the snapshot listener stops when the view
     * model is cleared.
     */
    private var registration: ListenerRegistration? = null

    val event by lazy { SingleLiveEvent<ImEvent>() }

    /**
     * Each constant is a singleton, so invoke changes the value that every holder of that constant
     * sees. For example, VALID_APPOINTMENT(2) sets value to 2 and returns the same
     * VALID_APPOINTMENT object.
     */
    enum class ImEvent(var value: Int) {
        LOADING_DATA(0),
        NO_DATA_FOUND(0), VALID_APPOINTMENT(0),
        VALID_VOICE_APPOINTMENT(0),
        VALID_VIDEO_APPOINTMENT(0),
        OPPONENT_TYPING_STATUS(0);

        operator fun invoke(visible: Int): ImEvent {
            value = visible
            return this
        }
    }

    /**
     * Runs on the IO dispatcher and uploads the photos one at a time. Each photo has its own try
     * block, so a failed upload is logged and the loop moves on to the next photo.
     */
    fun photoUploadtoFS(photos: List<Uri>,documentPath: String, userId: String,currentTimeMs: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                for (photo in photos) {
                    try {
                        var file: File
                        // Uri.toFile throws for any scheme other than "file". In that case the
                        // Uri's path string is used as the file path.
                        try {
                            file = photo.toFile()
                        } catch (e: java.lang.Exception) {
                            Timber.e(e)
                            file = File(photo.path.toString())
                        }

                        // The media type comes from the file extension, so "a.png" is sent as
                        // image/png.
                        val mediaType: MediaType = "image/${file.extension}".toMediaType()
                        val requestBody: RequestBody = file.asRequestBody(mediaType)
                        val multiPartImage: MultipartBody.Part = MultipartBody.Part.createFormData("images", file.name, requestBody)

                        // Only the first URL in the response is posted. If the response is empty,
                        // the index throws and the general catch logs it.
                        val imagPathResponse = remoteApiService.photoUpload(multiPartImage)
                        sendImageToFS(imagPathResponse[0], documentPath, userId,currentTimeMs)
                    } catch (nie: NoInternetException) {
                        Timber.e(nie)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    fun getKronosClock(app: BaseApp, context: Context): KronosClock = app.initKronosClock(context)

    fun sendImageToFS(url: String, documentPath: String,userId: String,currentTimeMs: Long) {

        // A blank URL returns early, so no message is written.
        if (url.isBlank()) return

        val fireStoreUseCase = FireStoreImUseCase()

        val messageType = "image"
        fireStoreUseCase.addMessageSnapshot(url,messageType,documentPath, userId,currentTimeMs)
    }

    /**
     * Converts text to Unicode according to the detector's Zawgyi probability. A probability of
     * 0.1 returns the input unchanged. Probabilities of 0.5 and 0.9999 both go through the
     * converter, because the last two branches do the same work.
     */
    fun checkUnicodeMessage(inputMsg: String): String {
        val zawgyiDetector = ZawgyiDetector()
        val z2uEngine = TransliterateZ2U("Zawgyi to Unicode")
        val unicodeRatio = zawgyiDetector.getZawgyiProbability(inputMsg)
        Timber.i("This is - $unicodeRatio")
        val msg = when {
            unicodeRatio < 0.222 -> {
                Timber.i("This is Unicode ")
                inputMsg
            }
            unicodeRatio > 0.999 -> {
                val zToU = z2uEngine.convert(inputMsg)
                Timber.i("This is Zawgyi ")
                zToU
            }
            else -> {
                val zToU = z2uEngine.convert(inputMsg)
                Timber.i("This is Zawgyi ")
                zToU
            }
        }
        return msg
    }

    /**
     * Listens to the opponent's messages, newest first. Each snapshot rescans every matching
     * document.
     */
    fun readFSMessage(userId: String?, opponentId: String?,documentPath: String,currentTimeMs: Long) {
        val fireStoreUseCase = FireStoreImUseCase()
        val messageCollection = fireStoreUseCase.getMessageCollection(documentPath)
        val query = messageCollection
            .whereEqualTo("user_id", opponentId)
            .orderBy("created", Query.Direction.DESCENDING)

        registration = query.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Timber.tag("IMViewModel").w(e, "listen:error")
                return@addSnapshotListener
            }
            if (snapshot != null) {
                for (document in snapshot) {
                    val messages = document.toObject(Messages::class.java)
                    val list = messages.body.status.seen
                    println("Seen User ???? ${list.size}")
                    val seenUserId = list[0]
                    // A message whose first seen entry is empty gets seen set to this user's id,
                    // and its updated time set to currentTimeMs.
                    if (seenUserId.isEmpty()) {
                        messageCollection
                            .document(document.id)
                            .update(
                                "body.status.seen",
                                arrayListOf(userId),
                                "updated",
                                Date(currentTimeMs)
                            )
                    }
                }
            }
        }
    }
    /**
     * Posts VALID_APPOINTMENT with value 1 when chat is allowed, 2 when it is refused or the HTTP
     * call fails, and 3 for any other error.
     */
    fun checkFSAppointmentValidation(userId: String, opponentId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The signed-in user of this app is the doctor, the opponent the patient.
                    val communication = remoteApiService.checkAppointmentValidationByFSId(userId, opponentId)
                    if (communication.chat.isCommunicationAllowed) {
                        event.postValue(ImEvent.VALID_APPOINTMENT(1))
                    } else {
                        event.postValue(ImEvent.VALID_APPOINTMENT(2))
                    }
                } catch (ex: HttpException) {
                    event.postValue(ImEvent.VALID_APPOINTMENT(2))
                } catch (e: Exception) {
                    event.postValue(ImEvent.VALID_APPOINTMENT(3))
                    Timber.e(e)
                }
            }
        }
    }

    override fun onCleared() {
        registration?.remove()
    }

}
