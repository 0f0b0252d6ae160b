/*
 * Groups three Voip entries, one each for chat, video and voice.
 */
package com.jalreren.datasource.dm

data class CommunicationDm(
    val chat: Voip,
    val video: Voip,
    val voice: Voip
)
