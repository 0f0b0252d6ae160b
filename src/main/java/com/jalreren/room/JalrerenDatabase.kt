package com.jalreren.room

import androidx.room.RoomDatabase
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao

/**
 * Each abstract getter returns one DAO, and a concrete subclass must supply all three.
 */
abstract class JalrerenDatabase : RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    abstract fun conversationUserDao(): ConversationUserDao

    abstract fun messageDao(): MessageDao
}
