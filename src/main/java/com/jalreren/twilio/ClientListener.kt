/*
 * Listens to Twilio Conversations client events but acts only on token expiry. Both the expired
 * and the about-to-expire callbacks ask the wrapper to fetch, store and apply a new access token.
 * Every other callback has an empty body, so those events are ignored.
 */
package com.jalreren.twilio

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.User

/**
 * Holds the ConversationClientWrapper that built the client. The wrapper attaches a fresh instance
 * to each client it creates.
 */
class ClientListener(private val wrapper: ConversationClientWrapper) :
    ConversationsClientListener {

    override fun onTokenExpired() {
        wrapper.updateToken()
    }

    /**
     * Refreshing before expiry as well as after it keeps the client usable. updateToken launches a
     * coroutine and returns at once, so this callback does not block.
     */
    override fun onTokenAboutToExpire() {
        wrapper.updateToken()
    }

    override fun onAddedToConversationNotification(conversationSid: String) {}

    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {}

    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {}

    override fun onConversationAdded(conversation: Conversation) {}

    override fun onConversationDeleted(conversation: Conversation) {}

    override fun onConversationSynchronizationChange(conversation: Conversation) {}

    override fun onConversationUpdated(
        conversation: Conversation,
        updateReason: Conversation.UpdateReason
    ) {
    }

    /**
     * Client errors are neither logged nor forwarded here.
     */
    override fun onError(errorInfo: ErrorInfo) {}

    override fun onNewMessageNotification(
        conversationSid: String,
        messageSid: String,
        messageIndex: Long
    ) {
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {}

    override fun onNotificationSubscribed() {}

    override fun onRemovedFromConversationNotification(conversationSid: String) {}

    override fun onUserSubscribed(user: User) {}

    override fun onUserUnsubscribed(user: User) {}

    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}

}
