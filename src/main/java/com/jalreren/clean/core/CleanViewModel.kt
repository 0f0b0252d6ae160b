package com.jalreren.clean.core

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.jalreren.base.BaseViewModel
import com.jalreren.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * Base view model that publishes common UI events and offers coroutine helpers.
 */
abstract class CleanViewModel<T : Any> : BaseViewModel(), KoinComponent {

    val cleanCommonEvent = SingleLiveEvent<CleanCommonEvent>()

    /**
     * Event could be used to notify some special, screen-specific events
     */
    val specialEvent = SingleLiveEvent<T>()

    fun emit(event: CleanCommonEvent) {
        // The value is set in a Main coroutine, even when emit is already called on the main
        // thread.
        main {
            cleanCommonEvent.value = event
        }
    }

    fun emitEvent(event: T?) {
        main {
            // A null event throws NullPointerException inside the launched coroutine, not at the
            // caller.
            specialEvent.value = event!!
        }
    }

    private fun isMain(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    protected fun io(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 100 ms before and after block, so each io call runs at least 200 ms longer
            // than block itself.
            delay(100)
            block()
            delay(100)
        }
    }

    protected fun scope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    protected fun main(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }


    /**
     * Could be used when you need to show progress
     */
    protected suspend fun load(block: suspend () -> Unit) {
        this.emit(CleanCommonEvent.SHOW_LOADING_DIALOG)
        // HIDE_LOADING_DIALOG is emitted even if block throws.
        try {
            block()
        } finally {
            this.emit(CleanCommonEvent.HIDE_LOADING_DIALOG)
        }
    }

}
