// Stand-in for Twilio Video 5.x CameraCapturer: remembers the camera source and whether it captures; no camera is opened.
package com.twilio.video

import android.content.Context

class CameraCapturer(context: Context, cameraSource: CameraSource) {
    enum class CameraSource { FRONT_CAMERA, BACK_CAMERA }

    @Volatile
    var cameraSource: CameraSource = cameraSource
        private set

    @Volatile
    var isCapturing: Boolean = false
        private set

    fun switchCamera() {
        cameraSource = if (cameraSource == CameraSource.FRONT_CAMERA) CameraSource.BACK_CAMERA else CameraSource.FRONT_CAMERA
    }

    fun stopCapture() {
        isCapturing = false
    }

    internal fun startCapture() {
        isCapturing = true
    }
}
