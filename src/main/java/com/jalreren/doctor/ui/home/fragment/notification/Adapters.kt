/*
 * Builds a RecyclerView adapter delegate that shows one notification per row through data binding.
 * On each bind, the row sets its body text and adds the formatted sent time only for missed-call
 * notifications. Clicks pass the id and the inverse of the read flag. Two LiveData streams carry
 * notification ids. A matching id on the change stream turns the row white, and one on the error
 * stream turns it primary90Percent. Observers are tied to the given lifecycle owner.
 */
package com.jalreren.doctor.ui.home.fragment.notification

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowAppointmentReminderBinding
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel
import com.jalreren.extensions.isToday
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun notificationItem(
    currentlyChangeItemLiveData: LiveData<String>,
    errorOnListItem: LiveData<String>,
    lifecycleOwner: LifecycleOwner,
    onItemClick: (id: String, isRead: Boolean) -> Unit
): AdapterDelegate<List<NotificationDomainModel>> =
    adapterDelegateViewBinding<NotificationDomainModel, NotificationDomainModel, RowAppointmentReminderBinding>(
        { inflater, root ->
            DataBindingUtil.inflate(inflater, R.layout.row_appointment_reminder, root, false)
        }
    ) {
        // Compares against the item currently bound, so a recycled row reacts only to its present
        // notification's id.
        val changeObserver = Observer<String> {
            if (item.id == it) {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
        }
        val errorObserver = Observer<String> {
            if(item.id == it){
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.primary90Percent))
            }
        }
        bind {
            binding.state = item
            // An unparseable date leaves the body text as it is
            try {
                // The pattern needs milliseconds and a numeric zone offset; any other shape throws
                // and skips the text update.
                val time = DateTime.parse(item.sent, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                val timeText = if (time.isToday())
                     DateTimeFormat.forPattern("h:mm aa").print(time)
                else DateTimeFormat.forPattern("h:mm aa , dd MMM yyyy").print(time)
                if(item.notificationType.equals("MISSED_CALL", ignoreCase = true)){
                    // Keeps only the text before the first period, e.g. "Missed call. Call back"
                    // becomes "Missed call at 3:05 PM".
                    binding.bodyTV.text = item.body.split(".").first()+" at "+timeText
                }else{
                    binding.bodyTV.text = item.body
                }
            } catch (e: Throwable) {
            }
            binding.root.setOnClickListener {
                // Sends the opposite of isRead, so an unread item reports true.
                onItemClick(item.id, !item.isRead)
            }
            // Removing before observing stops repeated binds of one row from stacking duplicate
            // observers.
            currentlyChangeItemLiveData.removeObserver(changeObserver)
            currentlyChangeItemLiveData.observe(lifecycleOwner, changeObserver)
            errorOnListItem.removeObserver(errorObserver)
            errorOnListItem.observe(lifecycleOwner, errorObserver)
        }
    }
private fun revertToOriginal() {
}
private fun getTimeDate() {
}
