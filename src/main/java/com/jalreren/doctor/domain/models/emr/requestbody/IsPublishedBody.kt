/*
 * Wraps one boolean that Gson writes under the JSON key is_published.
 */
package com.jalreren.doctor.domain.models.emr.requestbody

import com.google.gson.annotations.SerializedName

data class IsPublishedBody(
    @SerializedName("is_published")
    val isPublished: Boolean
)
