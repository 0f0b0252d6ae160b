package com.jalreren.doctor.data.repository.chat

import android.content.SharedPreferences
import com.google.firebase.firestore.Query
import com.jalreren.clean.USERDM
import com.jalreren.doctor.domain.mappers.toDialog
import com.jalreren.doctor.domain.repository.chat.ChatListRepository
import com.jalreren.module_google_firebase.executeAsSingle
import solmetia.model.Dialogs
import solmetia.usecase.FireStoreImUseCase
import solmetia.usecase.dialogUsers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatListRepositoryImpl(
    private val fireStoreImUseCase: FireStoreImUseCase,
    private val preferences: SharedPreferences
) : ChatListRepository {

    /**
     * Reads the dialogs once per collection, most recently updated first, and emits those the
     * signed-in user belongs to. Nothing is emitted while nobody is signed in.
     */
    override suspend fun getAllConversations(): Flow<Dialogs> = flow {
        val userId = preferences.USERDM?.firebaseId ?: return@flow
        val snapshot = fireStoreImUseCase.getDialogCollection()
            .orderBy("updated", Query.Direction.DESCENDING)
            .executeAsSingle()
        for (document in snapshot) {
            val dialog = document.toDialog()
            if (dialogUsers(dialog.users).any { it.userid == userId }) emit(dialog)
        }
    }
}
