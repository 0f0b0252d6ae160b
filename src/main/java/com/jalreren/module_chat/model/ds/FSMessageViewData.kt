/*
 * Holds one chat message's fields; only messageId and viewType lack defaults.
 */
package com.jalreren.module_chat.model.ds

import java.util.Date

/**
 * created and updated each default to a new Date taken when that instance is built.
 */
data class FSMessageViewData constructor(
    val messageId: String,
    val userId : String ? = "",
    val opponentId : String ? = "",
    val opponentPhoto : String ? = "",
    val type : String = "",
    val text : String = "",
    val image : String = "",
    val viewType: Int,
    val status: String = "",
    val created: Date = Date(),
    val updated: Date = Date(),
)
