/*
 * Caches chat messages in message_table, keyed by sid and grouped by the conversationSid string. A
 * row can be written under one sid and later rekeyed by updateByFakeSid, which moves it to a new
 * sid and sets status, index and dates. Reads are either one-shot suspend lists ordered by
 * messageIndex or a Flow ordered by dateUpdated.
 */
package com.jalreren.twilio_conversation.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalreren.core.room.BaseDao
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessageDao: BaseDao<MessageEntity>() {
  @Query("DELETE FROM message_table WHERE sid = :sid")
  abstract suspend fun deleteMessageBySid(sid: String): Unit

  @Query("SELECT * FROM message_table WHERE sid=:sid LIMIT 1")
  abstract suspend fun getMessageBySid(sid: String): MessageEntity?

  @Query("UPDATE message_table SET status = :status WHERE sid=:sid")
  abstract suspend fun updateDeliveryStatusBySid(status: String, sid: String)

  /**
   * No row with fakeSid changes nothing; if sid already belongs to another row, the primary key
   * constraint makes SQLite reject the update. Binding dateUpdated needs a registered Date
   * converter.
   */
  @Query("UPDATE message_table SET sid = :sid, status = :deliveryStatus, messageIndex = :index, dateUpdated = :dateUpdated, simplifiedDate = :simplifiedDate WHERE sid = :fakeSid")
  abstract suspend fun updateByFakeSid(
    sid: String,
    deliveryStatus: String,
    index: Long,
    dateUpdated: Date,
    simplifiedDate: String,
    fakeSid: String
  )

  /**
   * Newest first, like the lists the chat screen shows (a sending row, index -1, is the newest).
   */
  @Query("SELECT * FROM message_table WHERE conversationSid=:sId ORDER BY dateUpdated DESC")
  abstract fun streamMessagesByConversationId(sId: String): Flow<List<MessageEntity>>

  /**
   * Oldest first by messageIndex, a different key and direction from the stream above.
   */
  @Query("SELECT * FROM message_table WHERE conversationSid=:sId ORDER BY messageIndex ASC")
  abstract suspend fun getMessagesByConversationId(sId: String): List<MessageEntity>

  /**
   * Lowest messageIndex in the conversation, or null when it has no messages.
   */
  @Query("SELECT * FROM message_table WHERE conversationSid=:sId ORDER BY messageIndex ASC LIMIT 1")
  abstract suspend fun getFirstMessageByConversationId(sId: String): MessageEntity?

  @Query("DELETE FROM message_table WHERE conversationSid = :sId")
  abstract suspend fun deleteAllMessagesByConversationId(sId: String)

  /**
   * Exact string match on status.
   */
  @Query("SELECT * FROM message_table WHERE status = :status")
  abstract suspend fun getMessagesByStatus(status: String): List<MessageEntity>

  /**
   * Despite the name it never updates: when a row with this sid exists, the new message is
   * dropped.
   */
  @Transaction
  open suspend fun updateMessageBySidOrInsert(message: MessageEntity) {
    // An empty sid skips the lookup, so such a message always goes to insert.
    val messageTemp = if (message.sid.isNotEmpty()) getMessageBySid(message.sid) else null
    if(messageTemp != null) return
    // Runs in the same transaction as the lookup, so no other write lands between check and
    // insert.
    insert(message)
  }

  // Does nothing.
  @Transaction
  open suspend fun updateMessageByUuidOrInsert(message: MessageEntity) {
  }
}
