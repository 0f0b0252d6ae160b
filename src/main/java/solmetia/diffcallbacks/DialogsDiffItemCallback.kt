package solmetia.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import solmetia.model.Dialogs

object DialogsDiffItemCallback : DiffUtil.ItemCallback<Dialogs>() {
    override fun areItemsTheSame(oldItem: Dialogs, newItem: Dialogs): Boolean {
        return oldItem.documentId == newItem.documentId
    }

    /**
     * The whole item is compared, so any field change marks the row changed.
     */
    override fun areContentsTheSame(oldItem: Dialogs, newItem: Dialogs): Boolean {
        return (oldItem == newItem)
    }

}
