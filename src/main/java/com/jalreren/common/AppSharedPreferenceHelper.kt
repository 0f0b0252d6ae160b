/*
 * Keeps one token string in a private SharedPreferences file chosen by the caller, using an editor
 * made once at construction.
 */
package com.jalreren.common

import android.content.Context
import android.content.SharedPreferences

class AppSharedPreferenceHelper(
    context: Context,
    prefName: String
) {

    private val pref: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        editor = pref.edit()
    }

    fun putTwilioToken(token: String) {
        editor.putString("twilio-token", token).apply()
    }

    fun getTwilioToken(): String? {
        // Gives an empty string when no token has been stored yet.
        return pref.getString("twilio-token", "")
    }
}
