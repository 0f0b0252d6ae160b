/*
 * One-off UI events delivered to handleSideEffect; three are singletons and ShowError carries a
 * message.
 */
package com.jalreren.doctor.ui.chat.list

sealed class ConversationSideEffect {
    object ShowLoading : ConversationSideEffect()
    data class ShowError(val message: String) : ConversationSideEffect()
    object HideLoading: ConversationSideEffect()
    object ShowNoConversation: ConversationSideEffect()
}
