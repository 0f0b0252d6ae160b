package com.jalreren.datasource

import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.features.auth_login.data.MeRm

/**
 * Stored under the "user" key. defValue is ignored, and the value always comes from USERDM.
 */
class LiveSharedPreferenceMeRm(private val prefs: SharedPreferences):LiveSharedPreference<MeRm>(prefs, "user", null) {
    override fun getValueFromPreferences(key: String, defValue: MeRm?): MeRm {
        return prefs.USERDM
    }
}
