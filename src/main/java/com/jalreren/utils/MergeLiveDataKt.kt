/*
 * Extension that forwards every value emitted by a LiveData into a new SingleLiveEvent through
 * addSource.
 */
@file:JvmName("MergeLiveDataKt")

package com.jalreren.utils

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.toSingleLiveEvent(): SingleLiveEvent<T> {
    return SingleLiveEvent<T>().also {
        it.addSource(this) {
            v -> it.value = v
        }
    }
}
