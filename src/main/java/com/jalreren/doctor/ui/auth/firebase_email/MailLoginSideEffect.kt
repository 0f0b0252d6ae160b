/*
 * Closed set of events that MailLoginActivity handles; because the class is sealed, its when must
 * cover each case.
 */
package com.jalreren.doctor.ui.auth.firebase_email

sealed class MailLoginSideEffect {
    object ShowLoading: MailLoginSideEffect()
    object LoginSuccess : MailLoginSideEffect()
    object LoginFailed : MailLoginSideEffect()
    object ShowUserNotFound : MailLoginSideEffect()
    data class ShowCommonError(val message: String): MailLoginSideEffect()
    object ShowNoInternetConnection : MailLoginSideEffect()
}
