/*
 * Registers one app-wide Kronos clock with Koin, built from the Android context and started
 * syncing before anyone receives it.
 */
package com.jalreren.doctor.di

import android.content.Context
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import org.koin.dsl.module
import timber.log.Timber

val app_module = module {
    // The Context comes from the Koin graph, so one must be registered before this clock is first
    // resolved.
    single { provideKronosClock(get()) }
}

fun provideKronosClock(context: Context): KronosClock {
    val clock = AndroidClockFactory.createKronosClock(context = context, syncListener = object : SyncListener {
        override fun onStartSync(host: String) {
            Timber.d("Clock sync started ($host)")
        }

        override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {
            Timber.d("Clock sync succeed. Time delta: $ticksDelta. Response time: $responseTimeMs")
        }

        override fun onError(host: String, throwable: Throwable) {
            Timber.e(throwable, "Clock sync failed ($host)")
        }
    })
    // The sync runs in the background, so this call does not wait for it to finish; the listener
    // above only logs how it went.
    clock.syncInBackground()
    return clock
}
