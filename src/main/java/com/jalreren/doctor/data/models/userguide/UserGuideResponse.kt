/*
 * Types data as Any, so Gson parses it into generic maps, lists, strings, numbers or booleans
 * rather than a typed model.
 */
package com.jalreren.doctor.data.models.userguide

data class UserGuideResponse(
    val data: Any
)
