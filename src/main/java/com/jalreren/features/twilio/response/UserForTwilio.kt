/*
 * Gson fills this user record from the JSON keys _id, imageUrl, name and firebase_id, and toEntity
 * copies it into a UserEntity.
 */
package com.jalreren.features.twilio.response

import com.google.gson.annotations.SerializedName
import com.jalreren.twilio_conversation.cache.entity.UserEntity

/**
 * participantSid has no annotation, so Gson reads it under its own name; it may be null here, yet
 * toEntity requires a non-null sid from its caller.
 */
data class UserForTwilio(
    @SerializedName("_id")
    val id : String,
    @SerializedName("imageUrl")
    val imageUrl : String?,
    @SerializedName("name")
    val name : String,
    @SerializedName("firebase_id")
    val firebaseId : String,
    val participantSid : String?
){
    /**
     * The participantSid argument, not the property, is stored; lastUpdatedTimeStamp is the current
     * epoch milliseconds.
     */
    suspend fun toEntity(readCount : Int,participantSid: String) : UserEntity{
        // readCount comes only from the caller, not from this record.
        return UserEntity(
            id = id,
            imageUrl = imageUrl,
            name = name,
            firebaseId = firebaseId,
            readCount = readCount,
            lastUpdatedTimeStamp = System.currentTimeMillis(),
            participantSid = participantSid
        )
    }
}
