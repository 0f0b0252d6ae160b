/*
 * One-off events for a chat screen: loading milestones, a scroll request, validation outcomes,
 * errors and toasts that carry message text, and a signal that sending has finished.
 */
package com.jalreren.common_features.chat

sealed class ChatSideEffect {
    object FirstTimeFetchingMessages : ChatSideEffect()
    object FirstTimeFetched : ChatSideEffect()
    object ScrollToBottom : ChatSideEffect()
    data class ShowError(val message: String) : ChatSideEffect()
    object ChatIsInvalid : ChatSideEffect()
    object ChatIsValid : ChatSideEffect()
    object ChatValidationFailed : ChatSideEffect()
    object NoConversations : ChatSideEffect()
    data class ShowToast(val message: String) : ChatSideEffect()
    object SentMessageComplete : ChatSideEffect()
}
