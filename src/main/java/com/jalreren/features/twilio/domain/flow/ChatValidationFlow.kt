/*
 * The result of a chat validation check, with three possible outcomes.
 */
package com.jalreren.features.twilio.domain.flow

sealed class ChatValidationFlow {
    object Valid : ChatValidationFlow()
    object Invalid : ChatValidationFlow()
    object ValidationFailed : ChatValidationFlow()
}
