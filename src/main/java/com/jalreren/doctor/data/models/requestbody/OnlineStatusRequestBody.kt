/*
 * Wraps one timestamp string, which Gson sends under the timestamp key.
 */
package com.jalreren.doctor.data.models.requestbody

import com.google.gson.annotations.SerializedName

data class OnlineStatusRequestBody(@SerializedName("timestamp") val timestamp: String)
