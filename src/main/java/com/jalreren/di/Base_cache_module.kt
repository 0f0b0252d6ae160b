/*
 * Koin module that builds one Room database per container and exposes its three conversation DAOs
 * as singletons, each taken from that same database instance.
 */
package com.jalreren.di

import android.content.Context
import androidx.room.Room
import com.jalreren.room.JalrerenDatabase
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import org.koin.dsl.module

val baseCacheModule = module {

    single<JalrerenDatabase> {
        // When the schema version changes without a migration, all tables are dropped and
        // recreated, losing cached data.
        Room.databaseBuilder(get<Context>(), JalrerenDatabase::class.java, "jalreren")
            .fallbackToDestructiveMigration().build()
    }

    single<ConversationUserDao> {
        val realmManger: JalrerenDatabase = get()
        realmManger.conversationUserDao()
    }

    single<MessageDao> {
        val realmManger: JalrerenDatabase = get()
        realmManger.messageDao()
    }

    single<ConversationDao> {
        val realmManger: JalrerenDatabase = get()
        realmManger.conversationDao()
    }
}
