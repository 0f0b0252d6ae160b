package com.jalreren.features.twilio.data

import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.domain.flow.ChatValidationFlow
import com.jalreren.mappers.toMessageEntity
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class TwilioRepositoryImpl(private val apiService: BaseRemoteApiService,val messageDao : MessageDao,val conversationDao: ConversationDao) : TwilioRepository {
    override suspend fun refreshTheMessagesAndAddToCache() {
        // Any failure silently stops the refresh
        try {
            val allConversations =  conversationDao.getAllConversations()
            // Conversations are handled in turn, so one failure skips every later one.
            for (t in allConversations)
            {
                with(getLastMessagesFromTwilio(t.sid, 8)?.map { message ->  message.toMessageEntity(t.sid) }) {
                    Timber.tag("Conversation_").d(this.toString())
                    // Null or empty batches are skipped, so the non-null assertion below cannot
                    // throw.
                    if (this.isNullOrEmpty().not())
                    messageDao.insertAll(this!!)
                }
            }
        } catch (e: Throwable) {
        }
    }



    override suspend fun checkItsValidAppointmentForChat(conversationSid: String) :Flow<ChatValidationFlow> =flow {

       val data = conversationDao.getConversationBysId(conversationSid)
           // An unknown conversation ends the flow without emitting, so collectors receive no
           // value at all.
           if(data==null) return@flow
        else{
            val doctorFId = data.doctorFirebaseId
            val patientFId = data.patientFirebaseId
           val result =
               runCatching {
                    apiService.checkAppointmentValidationByFSId(doctorFId, patientFId)
               }.getOrElse {
                   emit(ChatValidationFlow.ValidationFailed)
                   return@flow
               }


            // An error while reading the response also maps to ValidationFailed.
            try {
                 if(result.chat.isCommunicationAllowed) emit(ChatValidationFlow.Valid)
                 else emit(ChatValidationFlow.Invalid)
            } catch (e: Throwable) {
                 emit(ChatValidationFlow.ValidationFailed)
            }

       }
    }




}
