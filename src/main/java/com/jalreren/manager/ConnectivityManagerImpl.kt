/*
 * Holds network availability in a StateFlow. Its first value comes from a check made at
 * construction. After that, the default-network callback registered in init writes true on
 * onAvailable and false on onLost.
 */
package com.jalreren.manager

import android.content.Context
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.jalreren.extensions.isNetworkAvailable as hasNetwork

/**
 * Network availability from the system's default-network callbacks, starting from the current
 * state.
 */
internal class ConnectivityManagerImpl(context: Context) : ConnectivityManager {

    private val available = MutableStateFlow(context.hasNetwork())

    init {
        val system = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        system.registerDefaultNetworkCallback(object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                available.value = true
            }

            override fun onLost(network: Network) {
                available.value = false
            }
        })
    }

    /**
     * Collectors receive the current value first and then each change; writing the same value
     * twice emits nothing new.
     */
    override fun isNetworkAvailable(): StateFlow<Boolean> = available
}
