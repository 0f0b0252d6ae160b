/*
 * Pairs a timestamp and an ID, each given a fresh default whenever an instance is built without
 * them.
 */
package com.jalreren.features.twilio.data

import com.jalreren.twilio.generateFakeSid
import java.util.Date

data class FakeMessageConfig(

    val fakeUpdatedDate: Date = Date(),
    val fakeUniqueId: String = generateFakeSid()
)
