/*
 * Data-binding adapters that layouts call to turn chat model values into views: status codes into
 * icons, epoch seconds into time text, URLs into Glide-loaded images, and counts into a badge that
 * is shown or hidden. Each adapter is a @JvmStatic method on the object so the generated binding
 * code can call it statically. Time text comes from get12Time and getDateTimeWithName in
 * Constants.kt. The two list adapters both go through bindRecycler and differ only in whether the
 * layout is reversed. Two adapters pick their text or placeholder by whether the app's package
 * name contains "doctor".
 */
package com.jalreren.module_chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CustomBindingFunction {

    @JvmStatic
    @BindingAdapter("bindChatMessageStatus")
    fun bindChatMessageStatus(imageView: ImageView, status: Int) {
        // DELETED and any unknown code fall through to the same cancel icon as FAILED.
        val resource = when (status) {
            SENDING -> R.drawable.ic_chat_status_sending
            SEND -> R.drawable.ic_chat_status_sent
            DELIVER -> R.drawable.ic_chat_conversation_seen
            READ -> R.drawable.ic_baseline_remove_red_eye_24
            FAILED -> R.drawable.ic_baseline_cancel_24
            else -> R.drawable.ic_baseline_cancel_24
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resource))
    }

    @JvmStatic
    @BindingAdapter("bindFSMessageStatus")
    fun bindFSMessageStatus(imageView: ImageView, status: String) {
        // The comparison is exact and case-sensitive: an empty string gives the conversation-seen
        // icon, "seen" gives the eye icon, and any other value gives the cancel icon.
        val resource =
            if (status == "") R.drawable.ic_chat_conversation_seen else if (status == "seen") R.drawable.ic_baseline_remove_red_eye_24 else R.drawable.ic_baseline_cancel_24
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resource))
    }

    @JvmStatic
    @BindingAdapter("bindChatSentTime")
    fun bindChatSentTime(textView: TextView, sec: Long) {
        textView.text = get12Time(sec)
    }

    @JvmStatic
    @BindingAdapter("bindChatDate")
    fun bindChatDate(textView: TextView, date: Date) {
        // The Date is formatted directly in the device time zone, without the
        // seconds-to-milliseconds step that get12Time uses.
        textView.text = SimpleDateFormat("h:mm a", Locale.US).format(date)
    }

    @JvmStatic
    @BindingAdapter("bindImImageView")
    fun bindImImageView(iv: ImageView, res: String?) {
        Glide.with(iv)
            .load(res)
            .placeholder(R.drawable.ic_image_black_24dp)
            .transform(RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .into(iv)

    }

    @JvmStatic
    @BindingAdapter("bindImProfileImageView")
    fun bindImProfileImageView(iv: ImageView, res: String?) {
        val pkg = iv.context.packageName
        // If the package name contains "doctor", ic_placeholder_user is used; otherwise
        // ic_placeholder_doctor is used.
        val placeholderToken = if (pkg.contains("doctor")) {
            R.drawable.ic_placeholder_user
        } else {
            R.drawable.ic_placeholder_doctor
        }

        Glide.with(iv)
            .load(res)
            .placeholder(placeholderToken)
            .centerCrop()
            .thumbnail(0.5f)
            .into(iv)
    }

    @JvmStatic
    @BindingAdapter("bindUnreadCount")
    fun bindUnreadCount(textView: TextView, count: Int) {
        // A count above zero shows the view with the count; otherwise the view is hidden.
        if (count > 0) {
            textView.visibility = View.VISIBLE
            textView.text = count.toString()
        } else {
            textView.visibility = View.GONE
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["bindImConversationAdapter", "bindScrollListener"])
    fun <T : RecyclerView.Adapter<*>> bindImConversationAdapter(
        rcv: RecyclerView,
        adapter: T,
        listener: RecyclerView.OnScrollListener
    ) {
        // With reverse set to true, LinearLayoutManager places adapter position 0 at the bottom of
        // the list.
        bindRecycler(rcv, adapter, listener, true)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindImDialogAdapter", "bindScrollListener"])
    fun <T : RecyclerView.Adapter<*>> bindImDialogAdapter(
        rcv: RecyclerView,
        adapter: T,
        listener: RecyclerView.OnScrollListener
    ) {
        // The dialog list keeps normal top-down order.
        bindRecycler(rcv, adapter, listener, false)
    }


    private fun <T : RecyclerView.Adapter<*>> bindRecycler(
        rcv: RecyclerView,
        adapter: T,
        listener: RecyclerView.OnScrollListener,
        reverse: Boolean
    ) {
        rcv.layoutManager = LinearLayoutManager(rcv.context, RecyclerView.VERTICAL, reverse)
        // This tells RecyclerView that adapter content changes do not alter its own size.
        rcv.setHasFixedSize(true)
        rcv.adapter = adapter
        // addOnScrollListener adds to the existing listeners instead of replacing them, so each
        // call keeps any listener added earlier.
        rcv.addOnScrollListener(listener)
    }


    @JvmStatic
    @BindingAdapter("bindDialogTime")
    fun bindDialogTime(tv: TextView, sec: Long) {
        val mDateTxt = getDateTimeWithName(sec)
        // A null result, which getDateTimeWithName returns only after an exception, hides the time
        // view.
        if (mDateTxt == null) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = mDateTxt
        }
    }

    @JvmStatic
    @BindingAdapter("bindDialogMessageRow")
    fun bindDialogMessageRow(tv: TextView, msg: String) {
        // Only an exact match with NEW_DIALOG replaces the text and recolors it; any other message
        // is shown as given.
        if (msg == NEW_DIALOG) {
            val pkg = tv.context.packageName
            val message = if (pkg.contains("doctor")) "Say Hi to your Patient !" else "Say hi to you Doctor !"
            tv.text = message
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_conversation_outgoing_bg))
        } else {
            tv.text = msg
        }
    }


}
