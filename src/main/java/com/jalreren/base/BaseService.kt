/*
 * Lets a service publish common and service-specific events to observers through two
 * SingleLiveEvent fields, from any thread.
 */
package com.jalreren.base

import com.jalreren.enums.CommonEvent
import com.jalreren.utils.SingleLiveEvent

abstract class BaseService<T> {
    val commonEvent = SingleLiveEvent<CommonEvent>()
    val specificEvent = SingleLiveEvent<T>()

    fun emitCommonEvent(eventType: CommonEvent, message: String? = null) {
        // A null message leaves the event's existing msg as it was.
        message?.let {
            eventType.msg = it
        }

        // The value setter is used when the current thread's name contains "main", ignoring case;
        // on any other thread, postValue hands the value over to the main thread.
        Thread.currentThread().name.run {
            if (contains("main", true))
                commonEvent.value = eventType
            else
                commonEvent.postValue(eventType)
        }
    }

    fun emitSpecificEvent(eventType: T) {

        Thread.currentThread().name.run {
            if (contains("main", true))
                specificEvent.value = eventType
            else
                specificEvent.postValue(eventType)
        }
    }
}
