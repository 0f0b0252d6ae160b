package com.jalreren.clean

import android.view.View

//U can hooking this function inside BindingAdapter too
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    // Uses the 1000 ms default, so a second tap within one second is ignored.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
