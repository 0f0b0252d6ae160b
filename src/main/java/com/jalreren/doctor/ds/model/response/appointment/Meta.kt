/*
 * Wraps the client information string and shortens it when printed.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

data class Meta(
  @SerializedName("client_information")
  val clientInformation: String,
) {
  override fun toString(): String {
    return runCatching {
      // Cuts at the first space if it sits at index 5 or later, else after five characters, so "ab
      // cdefg" gives "ab cd"; text under five characters throws, and "5.1.5" is returned instead.
      clientInformation.substring(0, clientInformation.indexOf(' ').takeIf { it >= 5 } ?: 5)
    }.getOrElse { "5.1.5" }
  }
}
