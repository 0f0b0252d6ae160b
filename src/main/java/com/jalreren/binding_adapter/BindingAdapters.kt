/*
 * Data binding adapters that turn raw model values into view state: list layout, appointment type
 * icons and labels, coin amounts, transaction titles, status badges and date strings. Layout XML
 * uses the attribute names in each @BindingAdapter, and the binding runtime calls the matching
 * static method (exposed by @JvmStatic) on each rebind with the bound values. The methods share no
 * state, and each date method builds its own formatters per call. Several methods leave the view
 * unchanged for unmatched, null or unparseable input, so a recycled view can keep text or images
 * from an earlier item.
 */
package com.jalreren.binding_adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.jalreren.R
import com.jalreren.extensions.hide
import com.jalreren.extensions.show

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

@SuppressLint("SimpleDateFormat")
object BindingAdapters {

    /**
     * requireAll = true means this runs only when the layout sets all three attributes. A new
     * LinearLayoutManager replaces any earlier one on every rebind, and isReverse becomes its
     * reverseLayout flag.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindRecyclerViewWithAdapter", "isVerticalOrientation", "isReverseLayout"], requireAll = true)
    fun <T : RecyclerView.Adapter<*>> bindRecyclerViewWithAdapter(rc: RecyclerView, viewAdapter: T, isVertical: Boolean, isReverse: Boolean) {
        rc.layoutManager = LinearLayoutManager(
            rc.context,
            if (isVertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
            isReverse
        )
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip full relayouts on item updates.
        rc.setHasFixedSize(true)
        rc.itemAnimator = DefaultItemAnimator()
        rc.adapter = viewAdapter
    }

    /**
     * Matches type ignoring case; any other value keeps whatever drawable the button already had.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindAppointmentBtn"])
    fun bindAppointmentBtn(imgBtn: ImageButton, type: String) {

        if (type.equals("chat", true)) {
            imgBtn.setImageDrawable(imgBtn.context.getDrawable(R.drawable.ic_chat_green_circle))
        } else if (type.equals("voice", true)) {
            imgBtn.setImageDrawable(imgBtn.context.getDrawable(R.drawable.ic_phone_green_circle))
        } else if (type.equals("video", true)) {
            imgBtn.setImageDrawable(imgBtn.context.getDrawable(R.drawable.ic_video_green_circle))
        }

    }

    /**
     * Unlike the icon adapters, this compares type case-sensitively, so only exactly "chat" hides
     * the button and "Chat" leaves it visible. GONE also removes it from layout.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindIsChatValid"])
    fun bindIsChatValid(callbtn: Button, type: String) {

        if (type == "chat") {
            callbtn.visibility = View.GONE
        } else {
            callbtn.visibility = View.VISIBLE
        }

    }

    /**
     * mills is epoch milliseconds, printed in the device's default time zone as day/month/year, a
     * colon, then 24-hour time.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindDate"])
    fun bindDate(cp: Chip, mills: Long) {
        val date = Date(mills)
        val formatter = SimpleDateFormat("dd/MM/yyyy: HH:mm:ss", Locale.US)
        cp.text = formatter.format(date)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindDateTv"])
    fun bindDateTv(tv: TextView, mills: Long) {
        // mills here is epoch seconds: 86400 becomes 86,400,000 ms, one day after the epoch,
        // printed as month abbreviation, day and year in the device zone.
        val date = Date(mills * 1000)
        val formatter = SimpleDateFormat("MMM dd,yyyy", Locale.US)
        tv.text = formatter.format(date)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindAppointmentDate"])
    fun bindAppointmentDate(tv: TextView, date: String?) {
        if (date != null) {
            val parser = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'hh:mm aa", Locale.US)
            val formatter = SimpleDateFormat("hh:mm aa | dd-MMM-yyyy", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("GMT+06:30")
            // First tries the 'T'-separated 12-hour form, then the space-separated form; if both
            // fail, the raw string is shown.
            try {
                tv.text = formatter.format(parser.parse(date))
            } catch (e: Exception) {
                try {
                    val p = android.icu.text.SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
                    tv.text = formatter.format(p.parse(date))
                } catch (e: Exception) {
                    tv.text = date
                }
            }
        }


    }

    @JvmStatic
    @BindingAdapter(value = ["startTime", "endTime"])
    fun bindHomeOnGoingAppointmentDate(tv: TextView, startTime: String?, endTime: String?) {
        if (startTime != null && endTime != null) {
            Timber.d(endTime)
            val parser = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'hh:mm aa", Locale.US)
            var p = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            p.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            var sdf = SimpleDateFormat("hh:mm aa - ", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT+06:30")
            var sdf2 = SimpleDateFormat("hh:mm aa", Locale.US)
            sdf2.timeZone = TimeZone.getTimeZone("GMT+06:30")
            var sdf3 = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            sdf3.timeZone = TimeZone.getTimeZone("GMT+06:30")
            try {
                // Gives "start - end" on the first line and the start's date below it. A failure
                // in either parse drops to the fallback.
                tv.text = sdf.format(parser.parse(startTime)) + sdf2.format(p.parse(endTime)) + "\n" + sdf3.format(parser.parse(startTime))


            } catch (e: Exception) {
                // The fallback shows only the start time from the space-separated form, still
                // ending with the " - " separator; if that parse fails too, the raw start string
                // is shown.
                val p = android.icu.text.SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
                try {
                    tv.text = sdf.format(p.parse(startTime))
                } catch (e: Exception) {
                    tv.text = startTime
                }
            }
        }


    }

    @JvmStatic
    @BindingAdapter(value = ["bindChipText"])
    fun bindChipText(cp: Chip, count: Int) {
        cp.text = count.toString()
    }

    @JvmStatic
    @BindingAdapter(value = ["bindWithSuffixMMK"])
    fun bindWithSuffixMMK(tv: TextView, coin: Int) {
        tv.text = "$coin MMK"
    }

    /**
     * Type is lowercased with the default locale. Only "out" gives a minus sign and the tree_poppy
     * color, and anything else gives a plus sign and green, e.g. 500 with "OUT" shows "- 500 MMK".
     */
    @JvmStatic
    @BindingAdapter(value = ["bindMMKWithType", "type"])
    fun bindMMKWithType(tv: TextView, coin: Int, type: String) {
        when (type.lowercase(Locale.getDefault())) {
            "out" -> {
                val color = ContextCompat.getColor(tv.context, R.color.color_tree_poppy)
                tv.text = "- $coin MMK"
                tv.setTextColor(color)
            }
            else -> {
                val color = ContextCompat.getColor(tv.context, R.color.color_green)
                tv.text = "+ $coin MMK"
                tv.setTextColor(color)
            }
        }
    }

    /**
     * Same attribute names and body as bindMMKWithType, so a given coin and type produce the same
     * text and color.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindMMKWithType", "type"])
    fun bindMMKWithFlowType(tv: TextView, coin: Int, type: String) {
        when (type.lowercase(Locale.getDefault())) {
            "out" -> {
                val color = ContextCompat.getColor(tv.context, R.color.color_tree_poppy)
                tv.text = "- $coin MMK"
                tv.setTextColor(color)
            }
            else -> {
                val color = ContextCompat.getColor(tv.context, R.color.color_green)
                tv.text = "+ $coin MMK"
                tv.setTextColor(color)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindTitleWithRemark")
    fun bindTitleWithRemark(tv: TextView, remark: String) {
        // show runs on every call before the match, so the appointment and refund branches are the
        // only ones that finish with hide; service_fee and any other remark end shown.
        tv.show()
        when (remark.lowercase(Locale.getDefault())) {
            "service_fee" -> {
                tv.text = "Service Fee"
            }
            "appointment" -> {
                tv.hide()
            }
            "refund" -> {
                tv.hide()
            }
            else -> {
                tv.text = "Topup"
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindTitleWithTransactionType"])
    fun bindTitleWithTransactionType(tv: TextView, transactionType: String) {
        // lowercase() without a locale uses the root locale, so "REFUND" becomes "refund" and
        // shows "Refund for"; any unmatched type shows "Topup".
        when (transactionType.lowercase()) {
            "service_fee" -> {
                tv.text = "Service Fee"
            }
            "appointment" -> {
                tv.text = "Consultation with"
            }
            "refund" -> {
                tv.text = "Refund for"
            }
            else -> {
                tv.text = "Topup"
            }
        }


    }


    @JvmStatic
    @BindingAdapter("bindBackgroundColor")
    fun bindBackgroundColor(view: TextView, status: Int) {
        // Statuses 1 to 7 set the label and text color: 2 and 5 share green, 4 and 6 share red,
        // and 3 and 7 share tree_poppy. Any other status keeps the existing label and uses
        // selector_gray.
        val status_color: Int
        when (status) {
            1 -> {
                view.text = "PENDING"
                status_color = R.color.pending_color
            }
            2 -> {
                view.text = "ACCEPTED"
                status_color = R.color.color_green
            }
            3 -> {
                view.text = "REJECTED"
                status_color = R.color.color_tree_poppy
            }
            4 -> {
                view.text = "CANCELLED"
                status_color = R.color.color_red
            }
            5 -> {
                view.text = "COMPLETED"
                status_color = R.color.color_green
            }
            6 -> {
                view.text = "CANCELLED_BY_SYSTEM"
                status_color = R.color.color_red
            }
            7 -> {
                view.text = "FAILED"
                status_color = R.color.color_tree_poppy
            }
            else -> {
                status_color = R.color.selector_gray
            }
        }
        val shape: Int
        // The badge shape follows the same status grouping; for an unmatched status, a color
        // resource rather than a shape is loaded as the background drawable.
        when (status) {
            1 -> shape = R.drawable.pending_shape
            2 -> shape = R.drawable.complete_shape
            3 -> shape = R.drawable.reject_shape
            4 -> shape = R.drawable.cancel_shape
            5 -> shape = R.drawable.complete_shape
            6 -> shape = R.drawable.cancel_shape
            7 -> shape = R.drawable.reject_shape
            else -> {
                shape = R.color.selector_gray

            }
        }
        val color = ContextCompat.getColor(view.context, status_color)
        view.background = ContextCompat.getDrawable(view.context, shape)
        view.setTextColor(color)

    }

    @BindingAdapter(value = ["bindChatUnreadCount"])
    @JvmStatic
    fun bindChatUnreadCount(textView: TextView, count: String) {
        // INVISIBLE keeps the badge's space in the layout and leaves its old text; any other
        // string, including "", is shown as is.
        if (count.equals("0", true)) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = count
        }
    }

    @BindingAdapter("htmlFromText")
    @JvmStatic
    fun htmlFromText(tv: TextView, text: String?) {
        // Null keeps the previous text. API 24 and above use compact mode, which separates block
        // elements with single line breaks; older versions call the deprecated one-argument form.
        if (text == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            tv.text = Html.fromHtml(text)
        }
    }

    /**
     * requireAll = false lets the layout omit isSuffix, which then arrives as false and puts value
     * before the text.
     */
    @BindingAdapter(value = ["suffixAndPrefix", "isSuffix"], requireAll = false)
    @JvmStatic
    fun suffixAndPrefix(tv: TextView, value: String, isSuffix: Boolean) {
        // Builds on the text the view holds when called, so that text must already be set; each
        // rebind adds value again, e.g. "5" with suffix "kg" gives "5 kg", then "5 kg kg".
        val data = tv.text.toString()
        tv.text = if (isSuffix) "$data $value" else "$value $data"

    }

    @BindingAdapter(value = ["bindSuffixMMK"])
    @JvmStatic
    fun bindSuffixMMK(tv: TextView, amount: Int) {
        // Example: 20 gives "20 Coin".
        tv.text = "$amount Coin"
    }

    @BindingAdapter(value = ["bindLanguage"])
    @JvmStatic
    fun bindLanguage(tv: TextView, value: MutableList<String>?) {
        // Null or empty lists leave the text as is. Every item, the last included, is followed by
        // a newline, so ["A", "B"] shows "A\nB\n".
        if (!value.isNullOrEmpty()) {
            val stringBuilder = StringBuilder()
            value.forEach {
                stringBuilder.append(it).append("\n")
            }
            tv.text = stringBuilder
        }

    }

    @BindingAdapter(value = ["bindNotificationBackground"])
    @JvmStatic
    fun bindNotificationBackground(view: View, hasRead: Boolean) {
        // Read items get a white background and unread ones get primary90Percent.
        if (hasRead) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.primary90Percent))
        }
    }

    @BindingAdapter("bindReverseDate")
    @JvmStatic
    fun bindReverseDate(textView: TextView, date: String?) {
        try {
            // Joda pattern with 12-hour hh and a marker, so a time such as "02:30 PM" moves from
            // after the date to before it. Any Throwable, including one from a mismatched string,
            // leaves the text unchanged.
            val parsedDate = LocalDateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a"))
            val formatDate = DateTimeFormat.forPattern("hh:mm a dd MMM yyyy").print(parsedDate)
            textView.text = formatDate
        } catch (e: Throwable) {

        }
    }

    @BindingAdapter("bindReverseDateWithVerticalBar")
    @JvmStatic
    fun bindReverseDateWithVerticalBar(textView: TextView, date: String?) {
        try {
            // Tries "day-month-year | time" first, then the space-separated year-first form; both
            // print the time before the date with a comma. If neither parses, the text is left as
            // is.
            val parsedDate = LocalDateTime.parse(date, DateTimeFormat.forPattern("dd-MMM-yyyy | hh:mm a"))
            val formatDate = DateTimeFormat.forPattern("hh:mm a, dd MMM yyyy").print(parsedDate)
            textView.text = formatDate
        } catch (e: Throwable) {
            try {
                val parsedDate = LocalDateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a"))
                val formatDate = DateTimeFormat.forPattern("hh:mm a, dd MMM yyyy").print(parsedDate)
                textView.text = formatDate
            } catch (e: Throwable) {

            }
        }
    }


    @BindingAdapter(value = ["date", "bodyText"], requireAll = false)
    @JvmStatic
    @Throws(ParseException::class)
    fun bindMissedCallTextAndDate(textView: TextView, date: String, bodyText: String) {
        // The date is read as UTC and printed in the device zone with 24-hour HH plus an AM/PM
        // marker, so 03:00 PM UTC on a GMT+06:30 device prints "21:30 PM".
        val oldParser = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH)
        oldParser.timeZone = TimeZone.getTimeZone("UTC")
        val newParser = SimpleDateFormat("HH:mm aa | dd MMM yyyy", Locale.ENGLISH)
        val singleParser = SimpleDateFormat("HH:mm aa")

        // Takes the 17 characters that end one before the last character of bodyText; a bodyText
        // under 18 characters throws StringIndexOutOfBoundsException.
        val name = bodyText.substring(bodyText.length - 18, bodyText.length - 1)
        // For unmatched input, parse throws ParseException rather than returning null, and @Throws
        // declares this for Java callers.
        textView.text = "$name at ${newParser.format(oldParser.parse(date)!!)}"

    }

    @JvmStatic
    @BindingAdapter(value = ["bindAppointmentTypeImage"])
    fun bindAppointmentTypeImage(imageView: ImageView, type: String) {
        // Case-insensitive; unknown types keep the current image.
        if (type.equals("chat", true)) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_okay_comment))
        } else if (type.equals("voice", true)) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_call_answer))
        } else if (type.equals("video", true)) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_icons8_video_call))

        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindAppointmentTypeWithGreenShape"])
    fun bindAppointmentTypeWithGreenShape(imageView: ImageView, type: String?) {
        // A null type or an unmatched one leaves the current image.
        if (type != null) {
            if (type.equals("chat", true)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.chat_green))
            } else if (type.equals("voice", true)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.voice_green))
            } else if (type.equals("video", true)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.video_green))

            }
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["bindAppointmentTypeText"])
    fun bindAppointmentTypeText(textView: TextView, type: String) {
        // Unmatched types leave the previous text.
        when {
            type.equals("chat", true) -> {
                textView.text = "Chat"
            }
            type.equals("voice", true) -> {
                textView.text = "Voice"
            }
            type.equals("video", true) -> {
                textView.text = "Video"

            }
        }
    }


}
