/*
 * Coroutine exception handler that registers under the key the caller passes and only logs each
 * uncaught coroutine exception at debug level through Timber.
 */
package com.jalreren.doctor.ui.add_emr

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class AddEmrViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
