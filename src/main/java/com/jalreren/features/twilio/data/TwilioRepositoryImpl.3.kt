package com.jalreren.features.twilio.data

import android.content.Context
import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.mapToParticipant
import com.jalreren.twilio.getLastMessage
import com.jalreren.twilio.getUnreadMessageCountAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.conversation.FirebaseIds
import com.jalreren.twilio_conversation.models.conversation.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class TwilioRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    val conversationDao: ConversationDao,
    val context: Context
) : TwilioRepository {


    override suspend fun streamConversations(): Flow<List<Conversation>> = channelFlow {
        val conversationsFlow = conversationDao.streamAllConversations()

        // Each database emission is sent on, and a send still pending is dropped when a newer list
        // arrives.
        conversationsFlow.collectLatest { conversations ->
            send(conversations)
        }
    }

    private suspend fun mapToAppConversation(conversation: com.twilio.conversations.Conversation): Conversation {
        val participantList: List<Participant?> = conversation.participantsList.map { twiParticipant ->
            val twilioPatientDb = getSingleUserByFirebaseId(twiParticipant.identity, twiParticipant.sid)
            twilioPatientDb?.mapToParticipant()
        }

        val loggedUser = sharedPreferences.USERDM

        // the other party of the conversation (not the logged-in user)
        val otherParticipant = participantList.first { participant -> participant?.id != loggedUser?.id }

        val firebaseIds =
            generateFirebaseIdsOfTwoParties(participantList)

        val conversationTwoParties = Conversation(
            id = conversation.sid,
            lastMessageAt = conversation.lastMessageDate,
            lastMessageBody = conversation.getLastMessage()
                ?: "",
            participant = otherParticipant!!,
            unreadMessageCount = conversation.getUnreadMessageCountAsync()
                ?: 0L,
            twilioToFirebaseId = firebaseIds.forPatient,
            doctorSidToFirebaseId = firebaseIds.forDoctor
        )

        return conversationTwoParties

    }

    private fun generateFirebaseIdsOfTwoParties(participantList: List<Participant?>): FirebaseIds {
        val loggedUser = sharedPreferences.USERDM

        // the other party of the conversation
        val patientInThisClinic =
            participantList.first { item: Participant? ->
                item?.id != loggedUser?.id
            }

        // loggedInUser
        val loggedInUser = participantList.first { it?.id == loggedUser?.id }

        // set doctorFirebaseId and patientFirebaseId
        val firebaseIds: FirebaseIds =
            if (context.packageName.contains("doctor")) {
                // In the doctor app the other party's id goes first and the logged-in user's
                // second; in other apps the order flips, so each slot follows role rather than who
                // is logged in.
                FirebaseIds(
                    patientInThisClinic?.firebaseId!!,
                    loggedInUser?.firebaseId!!
                )
            } else {
                FirebaseIds(
                    loggedInUser?.firebaseId!!,
                    patientInThisClinic?.firebaseId!!
                )
            }
        return firebaseIds
    }
}
