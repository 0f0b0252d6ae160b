/*
 * Koin-aware handler that reads the "action" string extra from an intent and compares it with the
 * two appointment action constants below. A null intent or any other value falls to the else
 * branch. The service is injected lazily, on first access.
 */
package com.jalreren.di

import android.content.Context
import android.content.Intent
import com.jalreren.datasource.remote.BaseRemoteApiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ReceiverComponent : KoinComponent {

    private val service : BaseRemoteApiService by inject()

    fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.getStringExtra("action")) {
            APPOINTMENT_ACCEPT_ACTION -> {
            }
            APPOINTMENT_REJECT_ACTION -> {
            }
            else -> {
            }
        }
    }

    private fun accept(){
        GlobalScope.launch {
        }
    }
}

/**
 * Values matched against the intent's action extra in onReceive.
 */
const val APPOINTMENT_ACCEPT_ACTION = "accept-action"
const val APPOINTMENT_REJECT_ACTION = "reject-action"
