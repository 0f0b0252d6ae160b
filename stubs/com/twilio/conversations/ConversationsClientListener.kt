// Stand-in for Twilio Conversations (not served): client-level events, called on the main looper.
package com.twilio.conversations

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation) {}

    fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason) {}

    fun onConversationDeleted(conversation: Conversation) {}

    fun onConversationSynchronizationChange(conversation: Conversation) {}

    fun onError(errorInfo: ErrorInfo) {}

    fun onUserUpdated(user: User, reason: User.UpdateReason) {}

    fun onUserSubscribed(user: User) {}

    fun onUserUnsubscribed(user: User) {}

    fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {}

    fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {}

    fun onAddedToConversationNotification(conversationSid: String) {}

    fun onRemovedFromConversationNotification(conversationSid: String) {}

    fun onNotificationSubscribed() {}

    fun onNotificationFailed(errorInfo: ErrorInfo) {}

    fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}

    /**
     * Nothing in this stub calls the two token-expiry callbacks, unlike the Twilio SDK.
     */
    fun onTokenExpired() {}

    fun onTokenAboutToExpire() {}
}
