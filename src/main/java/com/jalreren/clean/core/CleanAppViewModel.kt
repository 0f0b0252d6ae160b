/*
 * Base view model that gives subclasses coroutine launchers on viewModelScope and one event stream
 * for the UI to observe. emit always sets the event from the main dispatcher, so subclasses can
 * call it from IO work. load places a suspend block between a show-loading event and a
 * hide-loading event.
 */
package com.jalreren.clean.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalreren.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

abstract class CleanAppViewModel (private val app: Application) : AndroidViewModel(app), KoinComponent {

    val cleanCommonEvent = SingleLiveEvent<CleanCommonEvent>()

    fun emit(event: CleanCommonEvent) {
        // LiveData value can only be set on the main thread, so emit launches there instead of
        // assigning directly.
        main {
            cleanCommonEvent.value = event
        }
    }

    protected val context: Context
        get() = app.applicationContext

    protected fun io(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // io waits 100 ms before and after the block, while scope runs the same launch with no
            // delays.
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

    protected suspend fun load(block: suspend () -> Unit) {
        // emit only launches a coroutine, so the show event can reach observers after the block
        // has already started.
        emit(CleanCommonEvent.SHOW_LOADING_DIALOG)
        block()
        emit(CleanCommonEvent.HIDE_LOADING_DIALOG)
    }

}
