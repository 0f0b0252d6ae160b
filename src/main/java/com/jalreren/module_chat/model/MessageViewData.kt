/*
 * Holds one chat message row and passes msgId up as the base id. Equality and the hash use only
 * msgId, senderId, messageStatus and sentTime. Two instances that differ only in text, sender
 * image, view type or images therefore compare equal.
 */
package com.jalreren.module_chat.model

data class MessageViewData(
    val msgId: String,
    val senderId: Int?,
    val senderImage: String,
    val message: String,
    val messageStatus: Int,
    val viewType: Int,
    val sentTime: Long,
    val image: List<String>? = null
) : BaseViewData(msgId) {

    override fun equals(other: Any?): Boolean {
        val status = this.javaClass == other?.javaClass

        if (status) {

            other as MessageViewData

            return msgId == other.msgId
                    && senderId == other.senderId
                    && messageStatus == other.messageStatus
                    && sentTime == other.sentTime
        }
        return false
    }

    override fun hashCode(): Int {
        var result = msgId.hashCode()
        // A null senderId adds 0 to the hash, the same as senderId 0, but equals still treats null
        // and 0 as different.
        result = 31 * result + (senderId ?: 0)
        result = 31 * result + messageStatus
        result = 31 * result + sentTime.hashCode()
        return result
    }
}
