/*
 * Holds one conversation summary and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel and createFromParcel must handle fields in exactly the same
 * order. The opponent is written inline by Participant's own writeToParcel and read back through
 * Participant.CREATOR, so its five strings sit between the last message text and the unread count.
 */
package com.jalreren.twilio_conversation.models.conversation

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Conversation(
    val sId: String,
    val lastMessageDate: Date?,
    val lastMessage: String?,
    val opponent: Participant,
    val unreadMessageCount: Long,
    val patientFirebaseId: String,
    val doctorFirebaseId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sId)
        // Written as a Serializable so a null date reads back as null.
        parcel.writeSerializable(lastMessageDate)
        parcel.writeString(lastMessage)
        opponent.writeToParcel(parcel, flags)
        parcel.writeLong(unreadMessageCount)
        parcel.writeString(patientFirebaseId)
        parcel.writeString(doctorFirebaseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            // Reads mirror the write order; the !! reads fail if sId or either Firebase id came
            // back null.
            return Conversation(
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                Participant.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
