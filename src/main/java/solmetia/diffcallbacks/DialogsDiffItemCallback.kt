package solmetia.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import solmetia.model.Dialogs

object DialogsDiffItemCallback : DiffUtil.ItemCallback<Dialogs>() {
    override fun areItemsTheSame(oldItem: Dialogs, newItem: Dialogs): Boolean {
        return oldItem.documentId == newItem.documentId
    }

    /**
     * Only the unread count is compared, so other field changes alone don't mark the row changed.
     */
    override fun areContentsTheSame(oldItem: Dialogs, newItem: Dialogs): Boolean {
        return (oldItem.unreadMessageCount == newItem.unreadMessageCount)
    }

}
