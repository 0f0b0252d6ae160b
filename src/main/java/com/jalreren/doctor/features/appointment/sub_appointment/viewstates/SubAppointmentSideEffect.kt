/*
 * Lists the one-off events a sub-appointment screen reacts to. Because the class is sealed, a when
 * over these cases can be exhaustive.
 */
package com.jalreren.doctor.features.appointment.sub_appointment.viewstates

import com.jalreren.twilio_conversation.models.conversation.Conversation

sealed class SubAppointmentSideEffect {
    object ShowLoading : SubAppointmentSideEffect()
    object HideLoading : SubAppointmentSideEffect()
    object ScrollToTop : SubAppointmentSideEffect()
    object ShowEmptyView : SubAppointmentSideEffect()
    data class ShowError(val message: String) : SubAppointmentSideEffect()
    object ChangingStatusSuccess : SubAppointmentSideEffect()
    object CompletionSuccess : SubAppointmentSideEffect()
    object ForceCompletionSuccess : SubAppointmentSideEffect()
    /**
     * The id is carried with the message so the receiver can tell which appointment's status
     * change failed.
     */
    data class ChangingStatusFailed(val message: String, val appointId: String) : SubAppointmentSideEffect()
    /**
     * Pairs the failure message with the id of the appointment whose chat completion failed.
     */
    data class ShowChatCompletionFailed(val message: String, val appointId: String) : SubAppointmentSideEffect()
    object SharingEMR : SubAppointmentSideEffect()
    /**
     * Carries an Int position for the receiver to act on.
     */
    data class SharedEMRSuccess(val position: Int) : SubAppointmentSideEffect()
    data class SwitchToChatScreen(val conversation: Conversation) : SubAppointmentSideEffect()
}
