package com.jalreren.enums

/**
 * Screen events that BaseActivity handles: a message (set in msg) or the loading spinner.
 */
enum class CommonEvent {
    ERROR, WARNING, SHOW_LOADING, HIDE_LOADING;

    var msg: String? = null
}
