/*
 * Stores the backend base URL in the private core_preference file and reads it back, with a
 * fallback. put writes one pair through the setter that matches the value's type.
 */
package com.jalreren.module_google_firebase

import android.content.Context
import android.content.SharedPreferences

private const val CORE_PREFERENCE = "core_preference"
private const val BASE_URL_KEY = "base_url"

/**
 * The REST backend on this machine, used until Remote Config has stored a base URL (its default is
 * the same, in res/xml/config_server_host.xml).
 */
const val DEFAULT_BASE_URL = "http://localhost:8080/"

fun corePreference(context: Context): SharedPreferences =
    context.getSharedPreferences(CORE_PREFERENCE, Context.MODE_PRIVATE)

/**
 * getString gives null while no URL has been stored, and that null becomes the default.
 */
fun getBaseUrl(preferences: SharedPreferences): String =
    preferences.getString(BASE_URL_KEY, null) ?: DEFAULT_BASE_URL

fun SharedPreferences.setBaseUrl(url: String) = edit().put(BASE_URL_KEY to url).apply()

fun SharedPreferences.Editor.put(pair: Pair<String, Any>): SharedPreferences.Editor {
    val (key, value) = pair
    // The branch follows the runtime type, so 5 goes to putInt and 5L to putLong; any other type
    // throws IllegalStateException.
    return when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

data class MaintenanceDto(val title: String, val message: String, val isActive: Boolean)
