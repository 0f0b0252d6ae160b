/*
 * Room row for one chat participant in the user table, keyed by id though ConversationUserDao
 * searches by firebaseId.
 */
package com.jalreren.twilio_conversation.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalreren.core.room.BaseEntity

@Entity(
  tableName = "user",
)
/**
 * Values of this type are also stored whole as conversation opponents and message authors.
 */
data class UserEntity(
  @PrimaryKey val id: String,
  val imageUrl: String?,
  val name: String,
  val firebaseId: String,
  val readCount: Int,
  val lastUpdatedTimeStamp: Long,
  val participantSid: String,
): BaseEntity
