package com.jallenor.entmail.and.ui.calendar.simple_calendar.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly

/**
 * A month grid of six weeks: each cell shows the day number and a dot per event (at most three),
 * and a tap on a cell hands its day to the callback.
 */
class MonthViewWrapper(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun updateDays(days: ArrayList<DayMonthly>, addEvents: Boolean, callback: ((DayMonthly) -> Unit)?) {
        removeAllViews()
        val config = context.config
        days.chunked(7).forEach { week ->
            val row = LinearLayout(context)
            week.forEach { day ->
                row.addView(TextView(context).apply {
                    gravity = Gravity.CENTER
                    text = if (day.dayEvents.isEmpty()) "${day.value}" else "${day.value}\n" + "•".repeat(minOf(day.dayEvents.size, 3))
                    tag = day.code
                    setTextColor(if (day.isToday) config.primaryColor else if (day.isThisMonth) config.textColor else Color.GRAY)
                    if (day.isToday) setTypeface(typeface, Typeface.BOLD)
                    setOnClickListener { callback?.invoke(day) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
