package com.jalreren.doctor.data.models.userguide

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.mappers.Mapper
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel

data class UserGuide(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName(value = "user_guide_type") val userGuideType: String,
) : Mapper<UserGuideDomainModel>{
    /**
     * Marked suspend only to match the Mapper signature, since the body builds an object and never
     * suspends.
     */
    override suspend fun toDomain(): UserGuideDomainModel {
        // Arguments are positional, so their order must match the domain constructor's parameter
        // order.
        return UserGuideDomainModel(
            id,
            title,
            subtitle,
            imageUrl,
            description,
            userGuideType
        )
    }
}
