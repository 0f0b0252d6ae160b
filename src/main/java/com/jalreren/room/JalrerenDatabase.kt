/*
 * Declares the Room database that stores conversation, message and user entities, using converters
 * for dates and user entities. Room generates the implementation and the three DAO accessors.
 */
package com.jalreren.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalreren.twilio_conversation.cache.converters.DateConverter
import com.jalreren.twilio_conversation.cache.converters.UserEntityConverter
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.cache.entity.ConversationEntity
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.cache.entity.UserEntity

/**
 * The version is 1, so changing an entity's columns without raising the version makes Room reject
 * an existing database when it is opened.
 */
@Database(entities = [ConversationEntity::class, MessageEntity::class, UserEntity::class], version = 1)
@TypeConverters(DateConverter::class, UserEntityConverter::class)
abstract class JalrerenDatabase : RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    abstract fun conversationUserDao(): ConversationUserDao

    abstract fun messageDao(): MessageDao
}
