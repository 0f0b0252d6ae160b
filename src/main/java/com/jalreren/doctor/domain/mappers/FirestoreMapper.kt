/*
 * Maps a Firestore document snapshot to a Dialogs model, with one field read per constructor
 * argument.
 */
package com.jalreren.doctor.domain.mappers

import com.google.firebase.firestore.DocumentSnapshot
import solmetia.model.Dialogs

fun DocumentSnapshot.toDialog(): Dialogs {
    val docId = this.id
    val createdDate = this.getDate("created")
    val updatedDate = this.getDate("updated")
    val lastMessage = this.getString("last_message")
    // Read untyped, so it is passed on in whatever shape Firestore stored it.
    val users = this.get("users")
    return Dialogs(docId, createdDate, updatedDate, lastMessage, users)
}
