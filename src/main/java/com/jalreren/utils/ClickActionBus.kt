/*
 * LiveData for one-shot click actions. Each set value reaches one observer once, and only if more
 * than two seconds have passed since the previous value.
 */
package com.jalreren.utils

import android.os.SystemClock
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class ClickActionBus<T> : MutableLiveData<T> () {
    private val mPending = AtomicBoolean(false)
    private var lastClickMillis: Long = 0L
    private val thresholdMills: Long = 2 * 1000L

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first wrapped observer to run claims a value through mPending. Other observers,
        // and re-delivery after a lifecycle restart, find the flag cleared and do nothing.
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                val currentMillis = SystemClock.elapsedRealtime()

                if (currentMillis - lastClickMillis > thresholdMills)
                //notify the observer only when the previous click is older than the threshold
                    observer.onChanged(t)
                // Values at t, t+1.5 s and t+3 s deliver only the first, because each suppressed
                // value still moves the baseline.
                lastClickMillis = currentMillis
                //update lastClickMillis continuously on every click
            }
        })
    }


    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because observers are dispatched synchronously
        // inside it.
        mPending.set(true)
        super.setValue(t)
    }
}
