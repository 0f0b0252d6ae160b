// Stand-in for Twilio Conversations (not served): callback interfaces and the error value passed to them.
package com.twilio.conversations

/** Result of an asynchronous call; called on the main looper. */
fun interface CallbackListener<T> {
    fun onSuccess(result: T)

    fun onError(errorInfo: ErrorInfo) {}
}

/** Completion of an asynchronous call that has no result; called on the main looper. */
fun interface StatusListener {
    fun onSuccess()

    fun onError(errorInfo: ErrorInfo) {}
}

/** Progress of a media attachment while its message is being sent. */
interface MediaUploadListener {
    fun onStarted()

    fun onProgress(bytesSent: Long)

    fun onCompleted(mediaSid: String)

    fun onFailed(errorInfo: ErrorInfo)
}

class ErrorInfo(val code: Int, val message: String) {
    override fun toString() = "ErrorInfo(code=$code, message=$message)"
}

/** Thrown inside the stand-in when an operation is refused; callers of the SDK get its ErrorInfo. */
internal class ServiceError(val info: ErrorInfo) : Exception(info.message) {
    constructor(code: Int, message: String) : this(ErrorInfo(code, message))
}

internal fun Throwable.toErrorInfo(): ErrorInfo =
    (this as? ServiceError)?.info ?: ErrorInfo(0, message ?: toString())
