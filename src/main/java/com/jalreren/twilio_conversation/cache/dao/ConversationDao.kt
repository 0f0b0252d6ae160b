/*
 * Reads and writes rows of the conversation table through Room queries keyed by sid, while inserts
 * come from BaseDao; a sid that matches no row gives null or changes nothing.
 */
package com.jalreren.twilio_conversation.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalreren.core.room.BaseDao
import com.jalreren.twilio_conversation.cache.entity.ConversationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ConversationDao: BaseDao<ConversationEntity>() {
  /**
   * Returns null when no row has this sid.
   */
  @Query("SELECT * FROM conversation WHERE sid=:sId")
  abstract suspend fun getConversationBysId(sId: String): ConversationEntity?

  @Query("UPDATE conversation SET lastMessage = :lastMessage WHERE sid=:sId")
  abstract suspend fun updateLastMessageById(sId: String, lastMessage: String?)

  @Query("SELECT * FROM conversation")
  abstract suspend fun getAllConversations(): List<ConversationEntity>

  /**
   * Clears every conversation row; message_table has no foreign key to it, so cached messages
   * stay.
   */
  @Query("DELETE FROM conversation")
  abstract suspend fun deleteAll()

  /**
   * Not suspend: Room re-emits the full list each time the conversation table changes.
   */
  @Query("SELECT * FROM conversation")
  abstract fun streamAllConversations(): Flow<List<ConversationEntity>>
}
