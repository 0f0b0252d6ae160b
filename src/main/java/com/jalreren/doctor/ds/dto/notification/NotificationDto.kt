package com.jalreren.doctor.ds.dto.notification

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.ds.dto.BaseDto

/**
 * The title and body shown by one row of the notification list.
 */
data class NotificationDto(
    @SerializedName("title") var title: String?,
    @SerializedName("body") var body: String?
) : BaseDto()
