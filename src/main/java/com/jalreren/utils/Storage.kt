/*
 * Wraps the private sp SharedPreferences file. preferredLocale defaults to
 * LocaleUtil.OPTION_PHONE_LANGUAGE and is written asynchronously with apply.
 */
package com.jalreren.utils

import android.content.Context
import android.content.SharedPreferences

class Storage(context: Context) {
    private var preferences: SharedPreferences = context.getSharedPreferences("sp", Context.MODE_PRIVATE)

    var preferredLocale: String
        get() = preferences.getString("preferred_locale", LocaleUtil.OPTION_PHONE_LANGUAGE)!!
        set(localeCode) = preferences.edit().putString("preferred_locale", localeCode).apply()
 }
