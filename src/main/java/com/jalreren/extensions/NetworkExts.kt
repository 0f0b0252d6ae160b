/*
 * Checks connectivity and retries IO calls with exponential backoff.
 */
package com.jalreren.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.checkConnectionStatus(context: Context): Flow<Boolean> = flow {
    try {
        // Emits one value on Dispatchers.IO, set by flowOn.
        emit(if (context.isNetworkAvailable()) true else false)
    } catch (e: IOException) {
        emit(false)
    }
}.flowOn(Dispatchers.IO)

fun Context.isNetworkAvailable(): Boolean {
    val connMgr =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connMgr.activeNetworkInfo
    // All three must hold: an active network exists, is connected or connecting, and is available.
    return (networkInfo != null && networkInfo.isConnectedOrConnecting
            && networkInfo.isAvailable)
}

suspend fun <T> retryIO(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T,
    error: suspend (t : Throwable) -> Unit,
): T {
    var currentDelay = initialDelay
    Log.d("__Retry", "retryIO: ${times - 1}")
    // Makes times - 1 caught attempts; only IOException is caught, and times of 1 or less goes
    // straight to the final attempt.
    repeat(times - 1) {
        try {
            return block()
        } catch (ex: IOException) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
            error.invoke(ex)
        }
        delay(currentDelay)
        // Delay grows 100, 200, 400, 800, then caps at 1000 with the defaults.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // This attempt is uncaught, so its IOException reaches the caller.
    return block() // last attempt
}
