/*
 * Room row for one chat message, tied to its conversation only by the conversationSid string, with
 * no foreign key.
 */
package com.jalreren.twilio_conversation.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalreren.core.room.BaseEntity
import java.util.Date

@Entity(
  tableName = "message_table",
)
/**
 * author and dateUpdated each need a registered Room converter; status and messageType are free
 * strings that the DAO compares exactly.
 */
data class MessageEntity(
  @PrimaryKey val sid: String,
  val messageBody: String?,
  val author: UserEntity,
  val conversationSid: String,
  val mediaTemporaryUrl: String?,
  val messageType: String,
  val dateUpdated: Date,
  val messageIndex: Long,
  val simplifiedDate: String,
  val status: String,
): BaseEntity
