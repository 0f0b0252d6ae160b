/*
 * Holds one nullable last_active string, read under its own property name.
 */
package com.jalreren.features.twilio.response

data class LastActiveResponse(
    val last_active: String?
)
