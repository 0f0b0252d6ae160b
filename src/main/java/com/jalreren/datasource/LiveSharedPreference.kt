/*
 * Exposes a preference as LiveData, with the subclass deciding how the stored value is read; the
 * change listener is registered only while the LiveData has active observers.
 */
package com.jalreren.datasource

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A preference value as LiveData: read when observed, and read again whenever its key changes.
 */
abstract class LiveSharedPreference<T>(
    private val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defValue: T?
) : LiveData<T>() {

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and a lambda
     * passed inline could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            value = getValueFromPreferences(key, defValue)
        }
    }

    abstract fun getValueFromPreferences(key: String, defValue: T?): T

    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
