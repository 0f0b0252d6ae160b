/*
 * Click listener that ignores clicks arriving within defaultInterval milliseconds of the last
 * accepted click and passes accepted clicks to onSafeCLick.
 */
package com.jalreren.clean

import android.os.SystemClock
import android.view.View

open class SafeClickListener (
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
