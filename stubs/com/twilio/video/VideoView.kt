// Stand-in for Twilio Video VideoView: a plain View (inflatable from XML) that records its z-order settings; draws nothing.
package com.twilio.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var onTop = false
    private var mediaOverlay = false

    val isZOrderOnTop: Boolean
        get() = onTop

    val isZOrderMediaOverlay: Boolean
        get() = mediaOverlay

    fun setZOrderOnTop(onTop: Boolean) {
        this.onTop = onTop
    }

    fun setZOrderMediaOverlay(isMediaOverlay: Boolean) {
        mediaOverlay = isMediaOverlay
    }

    /** Places this view's video over others (true) or under them (false). */
    fun applyZOrder(overlay: Boolean) {
        mediaOverlay = overlay
    }
}
