/*
 * Holds a nullable address and a nullable binding type as value data.
 */
package com.jalreren.datasource.dm

data class Binding(
    val address : String?,
    val binding_type : String?
)
