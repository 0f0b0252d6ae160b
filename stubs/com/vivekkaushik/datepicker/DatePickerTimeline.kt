// Stand-in for the horizontal date picker (not served): a horizontal RecyclerView of days from an initial date.
package com.vivekkaushik.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows DAY_COUNT days starting at the initial date (today until setInitialDate is called).
 * Tapping a day makes it the active one and calls the listener's onDateSelected; setActiveDate
 * only moves the highlight. No day is ever disabled, so onDisabledDateSelected is not called.
 */
class DatePickerTimeline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initialDate: Calendar = startOfDay(Calendar.getInstance())
    private var activePosition = -1
    private var listener: OnDateSelectedListener? = null
    private val dayAdapter = DayAdapter()
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = dayAdapter
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** month is 0-based, as in Calendar.MONTH. */
    fun setInitialDate(year: Int, month: Int, date: Int) {
        initialDate.set(year, month, date)
        activePosition = -1
        dayAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    fun setActiveDate(date: Calendar) {
        val position = daysBetween(initialDate, startOfDay(date.clone() as Calendar))
        if (position !in 0 until DAY_COUNT) return
        select(position)
        recyclerView.scrollToPosition(position)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    private fun dayAt(position: Int): Calendar =
        (initialDate.clone() as Calendar).apply { add(Calendar.DATE, position) }

    private fun select(position: Int) {
        val previous = activePosition
        activePosition = position
        if (previous >= 0) dayAdapter.notifyItemChanged(previous)
        dayAdapter.notifyItemChanged(position)
    }

    private fun onDayClicked(position: Int) {
        select(position)
        val day = dayAt(position)
        listener?.onDateSelected(
            day.get(Calendar.YEAR), day.get(Calendar.MONTH),
            day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.DAY_OF_WEEK)
        )
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayHolder>() {
        override fun getItemCount(): Int = DAY_COUNT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder = DayHolder(parent.context)

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            holder.bind(dayAt(position), position == activePosition)
        }
    }

    private inner class DayHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val monthView = label(context, 11f)
        private val dateView = label(context, 20f)
        private val weekdayView = label(context, 11f)

        init {
            val density = context.resources.displayMetrics.density
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                val pad = (8 * density).toInt()
                setPadding(pad, pad, pad, pad)
                layoutParams = RecyclerView.LayoutParams((64 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                isClickable = true
                addView(monthView)
                addView(dateView)
                addView(weekdayView)
                setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onDayClicked(position)
                }
            }
        }

        fun bind(day: Calendar, active: Boolean) {
            monthView.text = MONTH_FORMAT.format(day.time).uppercase(Locale.ENGLISH)
            dateView.text = day.get(Calendar.DAY_OF_MONTH).toString()
            weekdayView.text = WEEKDAY_FORMAT.format(day.time).uppercase(Locale.ENGLISH)
            // The colors used here are always the fixed constants below. This stub hands the
            // view's XML attributes to FrameLayout but never reads them, unlike the library, which
            // takes its date, day and month text colors from those attributes.
            itemView.setBackgroundColor(if (active) ACTIVE_BACKGROUND else Color.TRANSPARENT)
            val textColor = if (active) Color.WHITE else TEXT_COLOR
            monthView.setTextColor(textColor)
            dateView.setTextColor(textColor)
            weekdayView.setTextColor(textColor)
            itemView.isSelected = active
        }
    }

    private companion object {
        const val DAY_COUNT = 3650
        val ACTIVE_BACKGROUND = Color.parseColor("#3F51B5")
        val TEXT_COLOR = Color.parseColor("#424242")
        val MONTH_FORMAT = SimpleDateFormat("MMM", Locale.ENGLISH)
        val WEEKDAY_FORMAT = SimpleDateFormat("EEE", Locale.ENGLISH)

        fun label(context: Context, sizeSp: Float) = TextView(context).apply {
            textSize = sizeSp
            gravity = Gravity.CENTER
        }

        fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        /** Whole days from start to end, both at midnight; rounding absorbs daylight-saving shifts. */
        fun daysBetween(start: Calendar, end: Calendar): Int =
            Math.round((end.timeInMillis - start.timeInMillis) / 86_400_000.0).toInt()
    }
}
