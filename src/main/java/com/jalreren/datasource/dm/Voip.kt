/*
 * Holds start and end strings, an Eta, and a flag saying whether communication is allowed.
 */
package com.jalreren.datasource.dm

data class Voip(
    val end: String,
    val eta: Eta,
    val isCommunicationAllowed: Boolean,
    val start: String
)
