/*
 * Holds a required token, with room sid and callee optional and null by default.
 */
package com.jalreren.datasource.dm

data class TwilioAuth(
    val token: String,
    val roomSid:String?=null,
    val callee:String?=null
)
