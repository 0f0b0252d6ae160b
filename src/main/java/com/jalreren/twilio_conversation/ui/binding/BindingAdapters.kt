package com.jalreren.twilio_conversation.ui.binding

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.jalreren.twilio_conversation.R
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads a picture URL (or local path); avatars get the user placeholder, chat images the image one.
 */
@BindingAdapter(value = ["bindImageView", "bindImageCircle"], requireAll = false)
fun bindImageView(imageView: ImageView, url: String?, isCircle: Boolean?) {
    val placeholder =
        if (imageView is CircleImageView) R.drawable.ic_placeholder_user else R.drawable.ic_image_black_24dp
    val request = Glide.with(imageView)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
    if (isCircle == true) request.circleCrop().into(imageView) else request.centerCrop().into(imageView)
}

/**
 * Time of day for today's last message, the day otherwise.
 */
@BindingAdapter("bindConversationDate")
fun bindConversationDate(textView: TextView, date: Date?) {
    textView.text = when {
        date == null -> ""
        DateUtils.isToday(date.time) -> SimpleDateFormat("h:mm a", Locale.US).format(date)
        else -> SimpleDateFormat("MMM dd", Locale.US).format(date)
    }
}

/**
 * Shows the count while there are unread messages, hides the badge otherwise.
 */
@BindingAdapter("bindUnreadMessageCount")
fun bindUnreadMessageCount(textView: TextView, count: Long) {
    if (count > 0) {
        textView.text = count.toString()
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("bindChatBubbleTime")
fun bindChatBubbleTime(textView: TextView, date: Date?) {
    textView.text = date?.let { SimpleDateFormat("h:mm a", Locale.US).format(it) } ?: ""
}

/**
 * One icon per message status: "sending", "delivered", "seen" or "failed".
 */
@BindingAdapter("bindDeliveryStatus")
fun bindDeliveryStatus(imageView: ImageView, status: String?) {
    when (status) {
        "sending" -> imageView.setImageResource(R.drawable.ic_chat_status_sending)
        "delivered" -> imageView.setImageResource(R.drawable.ic_chat_status_sent)
        "seen" -> imageView.setImageResource(R.drawable.ic_baseline_remove_red_eye_24)
        "failed" -> imageView.setImageResource(R.drawable.ic_baseline_cancel_24)
        else -> imageView.setImageDrawable(null)
    }
}
