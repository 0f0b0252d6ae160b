package com.jalreren.twilio_conversation.cache.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.jalreren.twilio_conversation.cache.entity.UserEntity

/**
 * Stores a user embedded in another row (a conversation's opponent, a message's author) as JSON.
 */
object UserEntityConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromUser(user: UserEntity?): String? {
        return user?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toUser(json: String?): UserEntity? {
        return json?.let { gson.fromJson(it, UserEntity::class.java) }
    }
}
