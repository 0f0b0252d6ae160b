/*
 * Describes the other party of a Conversation and writes its five strings to a Parcel in
 * declaration order. CREATOR reads them back in that same order, and Conversation reads a
 * Participant from the middle of its own Parcel.
 */
package com.jalreren.twilio_conversation.models.conversation

import android.os.Parcel
import android.os.Parcelable

data class Participant(
    val id: String = "",
    val firebaseId: String = "",
    val participantName: String?,
    val participantImageUrl: String?,
    val participantSid: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firebaseId)
        parcel.writeString(participantName)
        parcel.writeString(participantImageUrl)
        parcel.writeString(participantSid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            // id, firebaseId and participantSid must not be null; name and image URL may be.
            return Participant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }
}
