/*
 * A media upload listener whose four callbacks are all empty, so upload start, progress,
 * completion and failure reports are ignored here.
 */
package com.jalreren.features.twilio.data

import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.MediaUploadListener

internal class TwilioRepositoryImplSendImageMediaUploadListener : MediaUploadListener {
    override fun onStarted() { }

    override fun onProgress(bytesSent: Long) { }

    override fun onCompleted(mediaSid: String) { }

    override fun onFailed(errorInfo: ErrorInfo) { }
}
