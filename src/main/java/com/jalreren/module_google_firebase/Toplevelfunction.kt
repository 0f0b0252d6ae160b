/*
 * Wraps Firebase calls for coroutine callers: the signed-in user, the messaging token, three
 * Remote Config values, and suspend adapters for Play Services tasks and Firestore reads. Each
 * Remote Config function runs the same sequence: apply the shared settings, set XML defaults,
 * await fetchAndActivate, then read one key. The value is then either parsed as JSON with Gson or
 * stored through the preference helper. Waiting goes through Task.await, so a failed fetch reaches
 * callers as an IOException.
 */
package com.jalreren.module_google_firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.jalreren.module_google_firebase.exception.FirebaseUserNotLoginException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shared by all three Remote Config functions: a fetch may repeat after 5 seconds, and each fetch
 * gives up after 5 seconds.
 */
val config = remoteConfigSettings {
    minimumFetchIntervalInSeconds = 5
    fetchTimeoutInSeconds = 5
}

const val REMOTE_CONFIG_FORCE_UPDATE_KEY = "force_update"
const val REMOTE_CONFIG_SERVER_URL_KEY = "base_url"
const val REMOTE_CONFIG_SERVER_MAINTENANCE = "android_maintenance"

suspend fun getFirebaseFcmToken(): String {
    // A failed token task, or a null token, surfaces as the IOException thrown by await below.
    return FirebaseMessaging.getInstance().token.await()
}

@Throws(FirebaseAuthException::class, FirebaseUserNotLoginException::class)
fun getFirebaseUser(): FirebaseUser {
    // A null current user means nobody is signed in, and it becomes FirebaseUserNotLoginException
    // instead of a null return.
    return FirebaseAuth.getInstance().currentUser ?: throw FirebaseUserNotLoginException()
}

fun isUserAlreadyLogin(): Boolean {
    return FirebaseAuth.getInstance().currentUser != null
}

@Throws(IllegalStateException::class)
suspend fun checkForceUpdateAndGetData() : UpdateDto {
    val remoteConfig = Firebase.remoteConfig
    // The settings and defaults tasks are started but not awaited; only the fetch below is waited
    // on.
    remoteConfig.setConfigSettingsAsync(config)
    remoteConfig.setDefaultsAsync(R.xml.config_force_update)
    remoteConfig.fetchAndActivate().await()
    val data = remoteConfig[REMOTE_CONFIG_FORCE_UPDATE_KEY].asString()
    // The key holds a JSON object whose title, message and uri fields map onto UpdateDto.
    val result: UpdateDto = Gson().fromJson(data, UpdateDto::class.java)
    return result
}

@Throws(Exception::class)
suspend fun getRemoteConfigServerUrl(context: Context) {
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.setConfigSettingsAsync(config)
    remoteConfig.setDefaultsAsync(R.xml.config_server_host)
    remoteConfig.fetchAndActivate().await()
    val data = remoteConfig[REMOTE_CONFIG_SERVER_URL_KEY].asString()
    // Nothing is returned; the fetched URL is only written through setBaseUrl.
    corePreference(context).setBaseUrl(data)
}

@Throws(Exception::class)
suspend fun checkServerIsInMaintenance(): MaintenanceDto? {
    // Runs on the IO dispatcher, and any exception from fetching or parsing is caught, so callers
    // get null instead.
    return withContext(Dispatchers.IO){
        try {
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(config)
            remoteConfig.setDefaultsAsync(R.xml.config_server_mainteinence)
            remoteConfig.fetchAndActivate().await()
            val data = remoteConfig[REMOTE_CONFIG_SERVER_MAINTENANCE].asString()
            val result: MaintenanceDto = Gson().fromJson(data, MaintenanceDto::class.java)
            result
        }   catch (e: Exception) {
            null
        }

    }
}

/**
 * Differs from await only by suspending cancellably, so cancelling the calling coroutine ends its
 * wait.
 */
public suspend fun <T> Task<T>.awaitCancellable(): T = suspendCancellableCoroutine<T> { continuation ->
    addOnCompleteListener { task ->
        try {
            if (task.isSuccessful && task.result != null) {
                continuation.resume(task.result)
            } else {
                // a failed or empty task always ends with an IOException
                val state = task.exception?.let {
                    it.printStackTrace()
                }
                // Because let returns printStackTrace's Unit, the message reads "unknown state
                // kotlin.Unit" when the task had an exception and "unknown state null" when it had
                // none.
                throw IOException("unknown state $state")
            }
        } catch (e: IOException) {
            // Catching the throw here hands the IOException to the suspended caller instead of
            // letting it escape the completion listener.
            continuation.resumeWithException(e)
        }
    }
}

/**
 * Non-cancellable counterpart used by the functions above; the caller stays suspended until the
 * task completes.
 */
public suspend fun <T> Task<T>.await(): T = suspendCoroutine { continuation ->
    addOnCompleteListener { task ->
        try {
            if (task.isSuccessful && task.result != null) {
                continuation.resume(task.result)
            } else {
                // a failed or empty task always ends with an IOException
                val state = task.exception?.let {
                    it.printStackTrace()
                }
                throw IOException("unknown state $state")
            }
        } catch (e: IOException) {
            continuation.resumeWithException(e)
        }
    }
}

/**
 * Runs the query once; success resumes with the snapshot, and failure cancels the waiting
 * coroutine with the Firestore cause.
 */
public suspend fun Query.executeAsSingle(): QuerySnapshot =
    suspendCancellableCoroutine { continuation ->
        get()
            .addOnSuccessListener { querySnapshot ->
                continuation.resume(querySnapshot, null)
            }
            .addOnFailureListener { cause ->
                continuation.cancel(cause)
            }
    }

/**
 * Applies the same one-shot pattern to a single document read.
 */
suspend fun DocumentReference.executeAsSingle(): DocumentSnapshot =
    suspendCancellableCoroutine { continuation ->
        get()
            .addOnSuccessListener { documentSnapshot ->
                continuation.resume(documentSnapshot, null)
            }
            .addOnFailureListener { cause ->
                continuation.cancel(cause)
            }
    }
