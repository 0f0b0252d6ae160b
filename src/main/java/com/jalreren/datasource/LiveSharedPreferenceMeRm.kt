package com.jalreren.datasource

import android.content.SharedPreferences
import com.jalreren.clean.getUSERDM
import com.jalreren.features.auth_login.data.MeRm

/**
 * Stored under the "user" key. defValue is ignored, and the value always comes from getUSERDM.
 */
class LiveSharedPreferenceMeRm(private val prefs: SharedPreferences):LiveSharedPreference<MeRm>(prefs, "user", null) {
    override fun getValueFromPreferences(key: String, defValue: MeRm?): MeRm {
        return prefs.getUSERDM(
            )
    }
}
