/*
 * Looks up cached participants in the user table by firebaseId; writes come from BaseDao.
 */
package com.jalreren.twilio_conversation.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalreren.core.room.BaseDao
import com.jalreren.twilio_conversation.cache.entity.UserEntity

@Dao
abstract class ConversationUserDao: BaseDao<UserEntity>() {
  /**
   * LIMIT 1 makes the list empty when nothing matches, otherwise one row.
   */
  @Query("SELECT * FROM user WHERE firebaseId=:firebaseId LIMIT 1")
  abstract suspend fun getUserByFirebaseId(firebaseId: String): List<UserEntity>
}
