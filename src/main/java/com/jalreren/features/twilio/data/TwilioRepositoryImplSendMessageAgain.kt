/*
 * A collector that discards every SendMessageFlow value, letting a send flow run with its states
 * unobserved.
 */
package com.jalreren.features.twilio.data

import com.jalreren.features.twilio.domain.flow.SendMessageFlow

import kotlinx.coroutines.flow.FlowCollector

internal object TwilioRepositoryImplSendMessageAgain : FlowCollector<SendMessageFlow> {
    override suspend fun emit(value: SendMessageFlow) {
        // Emitted values are ignored
    }
}
