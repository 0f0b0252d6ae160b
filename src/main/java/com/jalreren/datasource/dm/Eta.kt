/*
 * Pairs a description string with a count of seconds as value data.
 */
package com.jalreren.datasource.dm

data class Eta(
    val description: String,
    val seconds: Int
)
