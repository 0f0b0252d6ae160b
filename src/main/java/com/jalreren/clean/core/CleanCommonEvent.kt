package com.jalreren.clean.core

/**
 * Screen events that CleanActivity and CleanFragment handle: the loading dialog or a message (set
 * in msg).
 */
enum class CleanCommonEvent {
    SHOW_LOADING_DIALOG, HIDE_LOADING_DIALOG, MSG_WARNING, ERROR_WARNING, MESSAGE;

    var msg: String? = null
}
