package com.jalreren.common_features.chat

import com.google.myanmartools.TransliterateZ2U
import com.google.myanmartools.ZawgyiDetector
import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.features.twilio.domain.TwilioRepository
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

class ChatViewModel(
    private val twilioRepository: TwilioRepository,
    private val connectivityManager: ConnectivityManager,
) :
    MVIViewModel<ChatState, ChatSideEffect>() {
    override val container: Container<ChatState, ChatSideEffect> = container(ChatState())
    val isNetworkAvailable: StateFlow<Boolean> = connectivityManager.isNetworkAvailable()

    init {
        Timber.d("Created")
    }

    /**
     * Each helper starts its own intent and returns without waiting, so ChangeLoadingState(false)
     * at the end runs before the detail and message loads finish. fetchMessages clears the flag
     * itself when results arrive.
     */
    fun init(conversation: Conversation) = intent {
        reduce(InitState(conversation))
        postSideEffect(ChatSideEffect.ScrollToBottom)
        reduce(ChangeLoadingState(true))
        getActiveStatus(conversation.sId ?: "")
        getConversationDetail(conversation.sId ?: "")
        checkIsValidAppointment(conversation.sId ?: "")
        listenChanges(conversation.sId ?: "")
        getConversationDetail(conversation.sId ?: "")
        fetchMessages(conversation.sId ?: "")
        reduce(ChangeLoadingState(false))
    }


    /**
     * Unlike init, this posts no scroll and starts listening before the loading flag is set.
     */
    fun initWithSid(conversationSid: String) = intent {
        reduce(InitState(null))
        getActiveStatus(conversationSid)
        checkIsValidAppointment(conversationSid)
        listenChanges(conversationSid)
        reduce(ChangeLoadingState(true))
        getConversationDetail(conversationSid)
        fetchMessages(conversationSid)
        reduce(ChangeLoadingState(false))
    }

    /**
     * The customer-service chat skips the active-status and appointment checks.
     */
    fun initForCustomerService(conversationSid: String) = intent {
        reduce(InitState(null))
        listenChanges(conversationSid)
        reduce(ChangeLoadingState(true))
        getConversationDetail(conversationSid)
        fetchMessages(conversationSid)
        reduce(ChangeLoadingState(false))
    }

    fun handleMessageRead(messageIndex: Long) {
        intent {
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
            twilioRepository.sendMessageAgain(state.conversationSid, message.sId)
            postSideEffect(ChatSideEffect.ScrollToBottom)
        }
    }

    private fun checkIsValidAppointment(sId: String) = intent {
        twilioRepository.checkItsValidAppointmentForChat(sId).flowOn(Dispatchers.IO).collect {
            when (it) {
                is Success -> {
                    // Only a Success updates CanChatState. Other results are logged, and the
                    // previous value stays.
                    reduce(CanChatState(it.data))
                }

                else -> {
                    Timber.i("Error-Needed")
                }
            }
        }
    }

    private fun listenChanges(conversationSid: String) = intent {
        try {
            twilioRepository.streamMessagesFromDb(conversationSid)
                .collect {
                    // Empty emissions are ignored, so the previously shown messages stay in state.
                    if (it.isNotEmpty()) {
                        // The list scrolls only when the newest message is the user's own and
                        // nothing is unread, so incoming unread messages are not skipped past. A
                        // null isMine counts as not mine.
                        if (it.last().isMine == true && state.hasUnreadMessages.not()) {
                            postSideEffect(ChatSideEffect.ScrollToBottom)
                        }
                        reduce(MessageUpdateState(it))
                    }
                }
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    private fun fetchMessagesAfterLastMessageIndex(sId: String) {
        intent {
            // This refreshes the last 15 messages of the conversation.
            twilioRepository.refreshLastMessagesWithCount(sId, 15)
        }
    }

    // Text detected as likely Zawgyi is transliterated to Unicode before sending.
    fun String.convertToUnicode(): String {
        // A new detector and transliterator are built on every call.
        val extractor = ZawgyiDetector()
        val myTransliterator = TransliterateZ2U("Zawgyi to Unicode")
        val prob = extractor.getZawgyiProbability(this)
        Timber.i("This is - $prob")

        // Only scores below 0.222 are sent unchanged. Any other score is transliterated, including
        // the middle band: 0.5 is converted exactly as 0.9995 is.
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
            // The typing state changes only when isNotSelf returns false. A null participant
            // throws inside the intent.
            if (twilioRepository.isNotSelf(participant!!).not()) {
                reduce(TypingStartedReducer)
            }
        }
    }

    private fun onTypingEnded(participant: Participant?) {
        intent {
            if (twilioRepository.isNotSelf(participant!!).not()) {
                reduce(TypingEndedReducer)
            }
        }
    }

    private fun getConversationDetail(conversationSid: String) {
        intent {
            try {
                // A failed lookup is only logged, and the state keeps its earlier detail.
                reduce(ConversationDetailReducer(twilioRepository.getConversationBySid(conversationSid), conversationSid))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun fetchMessages(conversationSid: String) {
        intent {
            twilioRepository.getMessagesByConversationSid(conversationSid, 1).collect {
                when (it) {
                    is Success -> {
                        // An empty success changes neither the messages nor the loading flag.
                        if (it.data.isNotEmpty()) {
                            reduce(MessageUpdateState(it.data))
                            reduce(ChangeLoadingState(false))
                            reduce(CheckIfConversationIsNewObtainPrevMessagesIfItsExist)

                            // The scroll decision reads the state just reduced. An empty list or
                            // an own last message scrolls. New messages with unread regular ones
                            // also scroll. Every other case only refreshes the unread count.
                            with(state) {
                                if (messages.isEmpty()) {
                                    postSideEffect(ChatSideEffect.ScrollToBottom)
                                } else if (messages.last().isMine == true) {
                                    postSideEffect(ChatSideEffect.ScrollToBottom)
                                } else if (isMessagesIsNew && this.unreadRegularMessages > 0) {
                                    postSideEffect(ChatSideEffect.ScrollToBottom)
                                } else if (isMessagesIsNew && this.unreadRegularMessages <= 0) {
                                    postSideEffect(ChatSideEffect.UpdateUnreadCount)
                                } else {
                                    postSideEffect(ChatSideEffect.UpdateUnreadCount)
                                }

                                // This records the sId of the newest fetched message. A null sId
                                // is stored as an empty string.
                                reduce(MessageIsNewFalseReducer(it.data.lastOrNull()?.sId ?: ""))
                            }
                        }
                    }
                    is Error -> {
                        reduce(ChangeLoadingState(false))
                    }
                }
            }
        }
    }

    fun sendMessage(message: String) {
        intent {

            // The body is converted from Zawgyi where detected before it goes to the repository.
            twilioRepository.sendMessage(
                body = message.convertToUnicode(),
                conversationSid = state.conversationSid
            ).collect {
                when (it) {
                    is Success -> {
                        postSideEffect(ChatSideEffect.ScrollToBottom)
                    }

                    else -> {}
                }
            }
        }
    }

    fun sendImageMessage(file: File) {
        intent {
            twilioRepository.sendImageMessage(
                state.conversationSid, file
            ).collect {
                when (it) {
                    is Success -> {
                        // Unlike text sends, an image send scrolls only when there are no unread
                        // messages.
                        checkShouldScrollToBottom()
                    }

                    is Error -> {}
                }
            }
        }
    }

    private fun checkShouldScrollToBottom() = intent {
        if (state.hasUnreadMessages.not()) {
            postSideEffect(ChatSideEffect.ScrollToBottom)
        }
    }

    fun sendTypingStatus() {
        intent {
            twilioRepository.sendTypingStatus(state.conversationSid)
        }
    }

    private fun getActiveStatus(sId: String) {
        intent {
            try {
                reduce(ActiveStatusReducer(twilioRepository.getOpponentUserByConversationSid(sId)))
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun getLastActiveTime(firebaseId: String) {
        intent {
            try {
                reduce(LastActiveTimeReducer(twilioRepository.getLastActiveTime(firebaseId)))
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
