/*
 * Runs one chat screen through Orbit MVI. The entry points put an InitState into the state, then
 * start separate intents that load the conversation, the opponent's status and the messages, and
 * keep collecting message and event streams from TwilioRepository. Each loader runs in its own
 * intent, so loads finish in no fixed order, and reducers and collectors apply each result as it
 * arrives. Later actions such as sending, resending, typing and marking as read take the
 * conversation sid from the current state rather than from a parameter. Outgoing text goes through
 * a Zawgyi check and conversion first.
 */
package com.jalreren.common_features.chat

import com.google.myanmartools.TransliterateZ2U
import com.google.myanmartools.ZawgyiDetector
import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.domain.flow.ConversationEventFlow
import com.jalreren.manager.ConnectivityManager
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.message.Message
import com.twilio.conversations.Participant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class ChatViewModel internal constructor(
    private val twilioRepository: TwilioRepository,
    private val connectivityManager: ConnectivityManager,
) :
    MVIViewModel<ChatState, ChatSideEffect>() {
    /**
     * The state starts as a default ChatState until one of the init entry points reduces an
     * InitState into it.
     */
    override val container: Container<ChatState, ChatSideEffect> = container(ChatState())
    /**
     * This is the manager's flow, exposed as it is; the view model adds no mapping of its own.
     */
    val isNetworkAvailable: StateFlow<Boolean> = connectivityManager.isNetworkAvailable()

    init {
        Timber.d("Created")
    }

    /**
     * Each helper starts its own intent and returns without waiting, so ChangeLoadingState(false)
     * at the end runs before the detail and message loads finish.
     */
    fun init(conversation: Conversation) = intent {
        reduce(InitState(conversation))
        postSideEffect(ChatSideEffect.ScrollToBottom)
        reduce(ChangeLoadingState(true))
        // A null sId becomes an empty string, and every loader below receives that same value.
        getActiveStatus(conversation.sId ?: "")
        getLastActiveTime(conversation.opponent.firebaseId)
        getConversationDetail(conversation.sId ?: "")
        checkIsValidAppointment(conversation.sId ?: "")
        listenChanges(conversation.sId ?: "")
        listenConversationEvents(conversation.sId ?: "")
        getConversationDetail(conversation.sId ?: "")
        fetchMessages(conversation.sId ?: "")
        reduce(ChangeLoadingState(false))
    }


    /**
     * Compared with init, this skips the last-active lookup and the scroll side effect, and starts
     * its listeners before the loading flag is raised.
     */
    fun initWithSid(conversationSid: String) = intent {
        reduce(InitState(null))
        getActiveStatus(conversationSid)
        checkIsValidAppointment(conversationSid)
        listenChanges(conversationSid)
        listenConversationEvents(conversationSid)
        reduce(ChangeLoadingState(true))
        getConversationDetail(conversationSid)
        fetchMessages(conversationSid)
        reduce(ChangeLoadingState(false))
    }

    /**
     * This loads only the detail, the messages and the two streams, with no opponent status and no
     * appointment check.
     */
    fun initForCustomerService(conversationSid: String) = intent {
        reduce(InitState(null))
        listenChanges(conversationSid)
        listenConversationEvents(conversationSid)
        reduce(ChangeLoadingState(true))
        getConversationDetail(conversationSid)
        fetchMessages(conversationSid)
        reduce(ChangeLoadingState(false))
    }

    fun handleMessageRead(messageIndex: Long) {
        intent {
            // The sid comes from the state, so this call is only meaningful after an init entry
            // point has filled it.
            twilioRepository.markMessageAsRead(state.conversationSid, messageIndex)
        }
    }

    fun deleteMyMessage(message: Message) {
        intent {
            twilioRepository.deleteMessageFromDb(message.sId)
        }
    }

    fun tryAgainMessage(message: Message) {
        intent {
            // The scroll is posted once sendMessageAgain returns, whatever the outcome of the
            // resend.
            twilioRepository.sendMessageAgain(state.conversationSid, message.sId)
            postSideEffect(ChatSideEffect.ScrollToBottom)
        }
    }

    /**
     * Each result becomes a side effect: the screen shows whether the chat is open.
     */
    internal fun checkIsValidAppointment(sId: String) = intent {
        twilioRepository.checkItsValidAppointmentForChat(sId).flowOn(Dispatchers.IO)
            .collect(ChatValidationCollector(this))
    }

    internal fun listenChanges(conversationSid: String) = intent {
        try {
            // The collection keeps this intent alive for as long as the stream emits. Any throw
            // ends it and is only logged, so no further database updates reach the state.
            twilioRepository.streamMessagesFromDb(conversationSid)
                .collect(ChatViewModelListenChangesCollector(this))
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * The opponent's typing shows on the screen; a message from them or a read of theirs refreshes
     * the cached messages (new bubbles, "seen" marks).
     */
    private fun listenConversationEvents(sId: String) = intent {
        // Event types other than the three handled below are ignored by the when.
        twilioRepository.streamConversationEvents(sId).collect {
            when (it) {
                is ConversationEventFlow.TypingStarted -> onTypingStarted(it.participant)
                is ConversationEventFlow.TypingEnded -> onTypingEnded(it.participant)
                ConversationEventFlow.MessagesChanged -> fetchMessagesAfterLastMessageIndex(sId)
            }
        }
    }

    private fun fetchMessagesAfterLastMessageIndex(sId: String) {
        intent {
            // Each messages-changed event asks for a refresh of the last 15 messages, not a full
            // reload.
            twilioRepository.refreshLastMessagesWithCount(sId, 15)
        }
    }

    // Text detected as likely Zawgyi is transliterated to Unicode before sending.
    fun String.convertToUnicode(): String {
        // A new detector and a new transliterator are built on every call.
        val extractor = ZawgyiDetector()
        val myTransliterator = TransliterateZ2U("Zawgyi to Unicode")
        val prob = extractor.getZawgyiProbability(this)
        Timber.i("This is - $prob")

        // Only a probability below 0.222 keeps the text unchanged. For example, 0.5 falls to the
        // last branch and is converted just like 0.9995.
        return if (prob < 0.222) {
            Timber.i("This is Unicode ")
            this
        } else if (prob > 0.999) {
            val outputString: String = myTransliterator.convert(this)
            Timber.i("This is Zawgyi ")
            outputString
        } else {
            val output: String = myTransliterator.convert(this)
            Timber.i("This is Zawgyi ")
            output
        }
    }

    private fun onTypingStarted(participant: Participant?) {
        intent {
            // Only the other party's typing changes the state. A null participant throws inside
            // the intent.
            if (twilioRepository.isNotSelf(participant!!)) {
                reduce(ChatViewModelOnTypingStartedUpdate)
            }
        }
    }

    /**
     * This mirrors onTypingStarted, including the throw on a null participant.
     */
    private fun onTypingEnded(participant: Participant?) {
        intent {
            if (twilioRepository.isNotSelf(participant!!)) {
                reduce(ChatViewModelOnTypingEndedUpdate)
            }
        }
    }

    internal fun getConversationDetail(conversationSid: String) {
        intent {
            try {
                // The reducer receives both the fetched conversation and the sid it was requested
                // with. On failure the state is left as it was and the error is logged.
                reduce(ConversationDetailReducer(twilioRepository.getConversationBySid(conversationSid), conversationSid))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    internal fun fetchMessages(conversationSid: String) {
        intent {
            // Results are applied by MessageFetchingCollector, which is given this intent's scope
            // so that it can reduce and post side effects.
            twilioRepository.getMessagesByConversationSid(conversationSid, 1)
                .collect(MessageFetchingCollector(this))
        }
    }

    fun sendMessage(message: String) {
        intent {

            // The text is converted before the call, so the repository only ever receives the
            // converted string.
            twilioRepository.sendMessage(
                message = message.convertToUnicode(),
                conversationSid = state.conversationSid
            ).collect(SendMessageCollector(this))
        }
    }

    fun sendImageMessage(file: File) {
        intent {
            // Unlike text sends, a completed image send scrolls only when there are no unread
            // messages.
            twilioRepository.sendImageMessage(
                state.conversationSid, file
            ).collect(SendImageMessageCollector(this, this@ChatViewModel))
        }
    }

    internal fun checkShouldScrollToBottom() = intent {
        // When there are unread messages, nothing is posted and the list keeps its position.
        if (state.hasUnreadMessages.not()) {
            postSideEffect(ChatSideEffect.ScrollToBottom)
        }
    }

    fun sendTypingStatus() {
        intent {
            // The sid comes from the state, as with marking as read.
            twilioRepository.sendTypingStatus(state.conversationSid)
        }
    }

    internal fun getActiveStatus(sId: String) {
        intent {
            try {
                // On failure the previous active status stays in the state and the error is
                // logged.
                reduce(ActiveStatusReducer(twilioRepository.getOpponentUserByConversationSid(sId)))
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /**
     * This lookup uses the opponent's firebaseId rather than the conversation sid, and failures
     * are only logged.
     */
    fun getLastActiveTime(firebaseId: String) {
        intent {
            try {
                reduce(LastActiveReducer(twilioRepository.getLastActiveTime(firebaseId)))
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
