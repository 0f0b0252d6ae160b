/*
 * Mediator that republishes, as its own value, the current value of whichever SingleLiveEvent
 * source changed last.
 */
package com.jalreren.utils

import androidx.lifecycle.MediatorLiveData

class MergeLiveData<T> : MediatorLiveData<T> {
    constructor(vararg sources: SingleLiveEvent<T>) {
        for (event in sources) {
            this.addSource(event) {
                value = event.value
            }
        }
    }
}
