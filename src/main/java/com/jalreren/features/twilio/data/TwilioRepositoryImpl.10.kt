package com.jalreren.features.twilio.data

import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.toMessageEntity
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import timber.log.Timber

class TwilioRepositoryImpl(
      private val messageDao: MessageDao,
) : TwilioRepository {


    override suspend fun refreshLastMessagesWithCount(sId: String, count: Int) {
        // Any failure is only logged; messages inserted before it stay stored, and the caller
        // never sees an error.
        try {

            // A null or empty result inserts nothing.
            getLastMessagesFromTwilio(sId, count)
                .takeUnless { it.isNullOrEmpty() }
                ?.forEach {
                    messageDao.insert(it.toMessageEntity(sId))
                }

        } catch (ex: Throwable) {
            Timber.d(ex.toString())
        }


    }


}
