/*
 * Gives every view model a lazily created LiveData for reporting online or offline network state.
 */
package com.jalreren.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val networkStatusLiveData by lazy { MutableLiveData<Network>() }

    enum class Network {
        ONLINE,
        OFFLINE
    }
}
