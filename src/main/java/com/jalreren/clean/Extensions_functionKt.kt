/*
 * Extensions that copy lists, keep Gson-serialised objects and the FCM token as strings in
 * SharedPreferences, and re-emit a LiveData's current value so its observers run again. Setters
 * write through edit() and apply(), so the disk write happens asynchronously. Getters parse the
 * stored string, which gives null when nothing is stored.
 */
package com.jalreren.clean

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jalreren.features.auth_login.data.MeRm
import com.jalreren.features.twilio.data.NotifyRm
import com.jalreren.module_google_firebase.put
import com.jalreren.utils.SingleLiveEvent

/**
 * Returns a new list holding the same elements, so changes to the copy leave the source list
 * untouched.
 */
fun <T> List<T>.copy(): List<T> = ArrayList<T>().apply { addAll(this@copy) }

const val NOTIFY_KEY = "NOTIFY_KEY"

//USER
var SharedPreferences.USERDM
    get() = Gson().fromJson(getString("user", null), MeRm::class.java)
    set(value) {
        val editMe = edit()
        val json = Gson().toJson(value)
        editMe.put("user" to json)
        editMe.apply()
    }

//NOTIFY
var SharedPreferences.NODIFYDM: NotifyRm?
    get() = Gson()
            .fromJson(
                getString(NOTIFY_KEY, null), NotifyRm::class.java
            )
    set(value) {
        val editMe = edit()
        val json = Gson().toJson(value)
        editMe.put(NOTIFY_KEY to json)
        editMe.apply()
    }

//FCM

var SharedPreferences.FirebaseToken
    get() = getString("FCM_TOKEN", null)
    set(value) {
        val editMe = edit()
        editMe.put("FCM_TOKEN" to value!!)
        editMe.apply()
    }

fun <T> MutableLiveData<T>.notifyObserver() {
    // postValue delivers the same value later on the main thread, so this can be called from any
    // thread.
    val v = this.value
    this.postValue(v)
}


fun <T> SingleLiveEvent<T>.notifyObserver() {
    val v = this.value
    this.value = v
}

fun <T> MutableLiveData<T>.postAndNotifyObserver() {
    val v = this.value
    this.value = v
}
