/*
 * Helpers for the call screens. Two functions restyle a floating action button with a new icon and
 * a swapped green/white tint pair. Two more check the CAMERA permission before building a
 * front-camera capturer and then a local video track from it; they signal failure by throwing
 * VoipException subtypes instead of returning null. Build the capturer first, since the
 * track-building helper needs it. Two AudioSwitch extensions detect and pick wired or Bluetooth
 * headsets.
 */
package com.jalreren.twilio_voip.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalreren.twilio_voip.R
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.CameraCapturer
import com.twilio.video.CameraCapturer.CameraSource
import com.twilio.video.LocalVideoTrack
import java.lang.ref.WeakReference

fun srcWhiteBgGreen(fab: FloatingActionButton, @DrawableRes src: Int) {
    fab.setImageDrawable(ContextCompat.getDrawable(fab.context, src))
    fab.backgroundTintList = getColor(fab.context, R.color.color_green)
    fab.imageTintList = getColor(fab.context, android.R.color.white)
}

fun srcGreenBgWhite(fab: FloatingActionButton, @DrawableRes src: Int) {
    fab.setImageDrawable(ContextCompat.getDrawable(fab.context, src))
    fab.backgroundTintList = getColor(fab.context, android.R.color.white)
    fab.imageTintList = getColor(fab.context, R.color.color_green)
}

/**
 * Wraps one resolved color in a ColorStateList, so the tint is the same in every view state.
 */
fun getColor(context: Context, color: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(context, color))

@Throws(CameraPermissionException::class)
fun checkPermissionAndCreateCapturer(context: Context): CameraCapturer {
    // Asks the package manager whether this app's own package holds CAMERA; any result other than
    // GRANTED throws.
    return if (context.packageManager.checkPermission(
            Manifest.permission.CAMERA,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        CameraCapturer(context.applicationContext, CameraSource.FRONT_CAMERA)
    } else {
        throw CameraPermissionException()
    }
}

@Throws(CameraPermissionException::class, CreateVideoTrackFailedException::class)
fun checkPermissionAndCreateVideoTrack(context: Context, capturer: CameraCapturer): LocalVideoTrack? {
    // Create a video track which captures from the camera
    return if (context.packageManager.checkPermission(
            Manifest.permission.CAMERA,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // A null track becomes an exception, so despite the nullable return type, a successful
        // call always returns a track.
        createVideoTrack(WeakReference(context), capturer)
            ?: throw CreateVideoTrackFailedException()
    } else throw CameraPermissionException()
}

fun createVideoTrack(
    reference: WeakReference<Context>,
    capturer: CameraCapturer,
    enable: Boolean = true,
): LocalVideoTrack? {
    // Returns null if the context has already been collected; the track is built on the
    // application context, not the activity.
    return reference.get()?.applicationContext?.let { LocalVideoTrack.create(it, enable, capturer) }
}


/**
 * Only wired and Bluetooth headsets count; earpiece and speakerphone are ignored.
 */
fun AudioSwitch.isAuxiliaryAvailable(): Boolean {
    return availableAudioDevices.any {
        it is AudioDevice.WiredHeadset
                || it is AudioDevice.BluetoothHeadset
    }
}

fun AudioSwitch.getAuxiliaryDevice(): AudioDevice? {
    // Returns the first matching device in availableAudioDevices order, or null when no headset is
    // present.
    return availableAudioDevices.find {
        it is AudioDevice.WiredHeadset
                || it is AudioDevice.BluetoothHeadset
    }
}
