/*
 * Handles uncaught exceptions by logging the thread and error, opening ErrorActivity, reporting to
 * Sentry, then killing the process.
 */
package com.jalreren.exception

import android.content.Context
import android.content.Intent
import io.sentry.Sentry
import timber.log.Timber

class UncaughtExceptionHandler(
    private val context: Context,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, exception: Throwable) {
        Timber.e("error thread name : " + t.name)
        Timber.e(exception)
        Timber.d("Caused by ${exception.cause?.message}")
        val myIntent = Intent(context, ErrorActivity::class.java)
        context.startActivity(myIntent)
        Sentry.captureException(exception)
        // Nothing after this runs, so logging and reporting must come first.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
