/*
 * Repository contract that streams the conversation list as a Flow of Dialogs.
 */
package com.jalreren.doctor.domain.repository.chat

import solmetia.model.Dialogs
import kotlinx.coroutines.flow.Flow

interface ChatListRepository {
    suspend fun getAllConversations(): Flow<Dialogs>
}
