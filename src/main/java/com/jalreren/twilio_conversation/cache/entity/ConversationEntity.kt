/*
 * Room row for one conversation, keyed by sid, holding the last message preview, unread count and
 * both participant firebase ids.
 */
package com.jalreren.twilio_conversation.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalreren.core.room.BaseEntity
import java.util.Date

@Entity(
  tableName = "conversation",
)
/**
 * opponent sits whole in one column, so Room needs a UserEntity converter.
 */
data class ConversationEntity(
  @PrimaryKey val sid: String,
  val lastMessageDate: Date?,
  val lastMessage: String?,
  val opponent: UserEntity,
  val unreadMessageCount: Long,
  val patientFirebaseId: String,
  val doctorFirebaseId: String,
): BaseEntity
