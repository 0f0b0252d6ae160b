/*
 * Writes the given user entity to storage through the user DAO's update.
 */
package com.jalreren.features.twilio.data

import com.jalreren.twilio_conversation.cache.entity.UserEntity

internal suspend fun TwilioRepositoryImpl.updateUser(userToBeUpdated: UserEntity) {
    userDao.update(userToBeUpdated)
}
