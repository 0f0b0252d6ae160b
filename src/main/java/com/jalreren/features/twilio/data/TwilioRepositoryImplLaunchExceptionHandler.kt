/*
 * Logs every coroutine failure that reaches this handler through Timber at error level, passing
 * the exception and its localized message, with no rethrow or recovery.
 */
package com.jalreren.features.twilio.data

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

internal class TwilioRepositoryImplLaunchExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Coroutine failed ${exception.localizedMessage}")
    }
}
