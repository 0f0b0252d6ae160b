/*
 * Contract for exposing network availability as an observable state flow.
 */
package com.jalreren.manager

import kotlinx.coroutines.flow.StateFlow

internal interface ConnectivityManager {

    fun isNetworkAvailable(): StateFlow<Boolean>
}
