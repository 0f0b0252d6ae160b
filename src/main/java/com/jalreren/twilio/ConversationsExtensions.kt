package com.jalreren.twilio

import android.content.Context
import com.jalreren.mappers.toSimplifiedDate
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A failed Conversations SDK call, thrown at the suspension point of the matching ...Async helper.
 */
class ConversationsException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)

/**
 * A sending row older than this is shown as failed.
 */
private const val SENDING_EXPIRATION_MS = 15 * 1000L

/**
 * Page size used when the caller does not say how many messages to load after an index.
 */
private const val MESSAGES_AFTER_DEFAULT_COUNT = 100

private fun <T> CancellableContinuation<T>.callback() = object : CallbackListener<T> {
    override fun onSuccess(result: T) = resume(result)

    override fun onError(errorInfo: ErrorInfo) = resumeWithException(ConversationsException(errorInfo))
}

private fun CancellableContinuation<Unit>.status() = object : StatusListener {
    override fun onSuccess() = resume(Unit)

    override fun onError(errorInfo: ErrorInfo) = resumeWithException(ConversationsException(errorInfo))
}

suspend fun createClientAsync(
    context: Context,
    token: String,
    properties: ConversationsClient.Properties
): ConversationsClient = suspendCancellableCoroutine {
    ConversationsClient.create(context, token, properties, it.callback())
}

suspend fun updateTokenAsync(client: ConversationsClient, token: String) =
    suspendCancellableCoroutine<Unit> { client.updateToken(token, it.status()) }

/**
 * Null when the conversation cannot be found or opened by this client.
 */
suspend fun ConversationsClient.getConversationBySidAsync(sid: String): Conversation? =
    runCatching {
        suspendCancellableCoroutine<Conversation> { getConversation(sid, it.callback()) }
    }.getOrNull()

suspend fun ConversationsClient.registerFCMTokenAsync(token: String) =
    suspendCancellableCoroutine<Unit> { registerFCMToken(ConversationsClient.FCMToken(token), it.status()) }

suspend fun ConversationsClient.unregisterFCMTokenAsync(token: String) =
    suspendCancellableCoroutine<Unit> { unregisterFCMToken(ConversationsClient.FCMToken(token), it.status()) }

/**
 * Returns the unread count after the move.
 */
suspend fun Conversation.advanceLastReadMessageIndexAsync(index: Long): Long =
    suspendCancellableCoroutine { advanceLastReadMessageIndex(index, it.callback()) }

/**
 * Null while this user has never read the conversation.
 */
suspend fun Conversation.getUnreadMessageCountAsync(): Long? =
    suspendCancellableCoroutine { getUnreadMessagesCount(it.callback()) }

/**
 * The last [count] messages, oldest first.
 */
suspend fun Conversation.getLastMessagesAsync(count: Int): List<Message> =
    suspendCancellableCoroutine { getLastMessages(count, it.callback()) }

/**
 * At most [count] messages from [index] on (the one at [index] included), oldest first.
 */
suspend fun Conversation.getMessagesAfterAsync(
    index: Long,
    count: Int = MESSAGES_AFTER_DEFAULT_COUNT
): List<Message> = suspendCancellableCoroutine { getMessagesAfter(index, count, it.callback()) }

/**
 * Body of the newest message; null when there is none or it cannot be loaded.
 */
suspend fun Conversation.getLastMessage(): String? =
    runCatching { getLastMessagesAsync(1).lastOrNull()?.body }.getOrNull()

suspend fun Conversation.sendTextMessageAsync(text: String): Message =
    suspendCancellableCoroutine { prepareMessage().setBody(text).build().send(it.callback()) }

suspend fun Conversation.UnsentMessage.sendAsync(): Message =
    suspendCancellableCoroutine { send(it.callback()) }

/**
 * The participant's user, subscribed so that its online state keeps being reported.
 */
suspend fun Participant.getSubscribedUserByAsync(): User =
    suspendCancellableCoroutine { getAndSubscribeUser(it.callback()) }

/**
 * Null when the URL cannot be obtained.
 */
suspend fun Media.getTemporaryImageUrlAsync(): String? =
    runCatching {
        suspendCancellableCoroutine<String> { getTemporaryContentUrl(it.callback()) }
    }.getOrNull()

fun Date.asSimplifiedDate(): String = toSimplifiedDate()

/**
 * A local id for a message row until the service gives it its real sid.
 */
fun generateFakeSid(): String = "fake-" + UUID.randomUUID().toString()

/**
 * True once a message dated [milliseconds] has been sending for longer than the expiration.
 */
fun isExpirationReachedOut(milliseconds: Date): Boolean =
    milliseconds.time + SENDING_EXPIRATION_MS < System.currentTimeMillis()

/**
 * The receiver is the opponent's last read index: "seen" when it reached [index], else "delivered".
 */
fun Long.isSeenOrDelivered(index: Long): String = if (index <= this) "seen" else "delivered"
