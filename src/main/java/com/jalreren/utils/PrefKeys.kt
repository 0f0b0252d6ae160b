/*
 * Preference key string under which the Twilio token value is stored.
 */
package com.jalreren.utils

object PrefKeys {
    const val TWILIO_TOKEN = "twilio-token"
}
