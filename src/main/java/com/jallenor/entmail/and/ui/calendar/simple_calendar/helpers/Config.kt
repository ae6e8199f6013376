package com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.jallenor.entmail.and.R
import java.util.Calendar

/**
 * The calendar's display settings. The view type and the week view's row scale are kept in the
 * "calendar_config" preferences; the rest are the calendar's fixed choices.
 */
class Config(context: Context) {
    private val prefs = context.getSharedPreferences("calendar_config", Context.MODE_PRIVATE)

    val textColor = ContextCompat.getColor(context, R.color.theme_text_color)
    val primaryColor = ContextCompat.getColor(context, R.color.color_primary)
    val backgroundColor = Color.WHITE
    val highlightWeekendsColor = ContextCompat.getColor(context, R.color.red_text)

    /** The week starts on Sunday where the device's locale says so. */
    val isSundayFirst = Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY
    val weekStartDay = if (isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
    val weeklyViewDays = 7
    val showWeekends = true
    val showWeekNumbers = false
    val weekNumbers = showWeekNumbers
    val dimPastEvents = true
    val highlightWeekends = false
    val showMidnightSpanningEventsAtTop = true
    val replaceDescription = false
    val showDeclinedEvents = true
    val fontSize = 1
    val lunarSetting = false
    val monthOption = false
    val weekViewOption = false

    /** The shown view: 1 month, 2 year, 4 week, 5 day, 7 month with a day list. */
    var viewType: Int
        get() = prefs.getInt("view_type", 4)
        set(viewType) = prefs.edit().putInt("view_type", viewType).apply()

    var weeklyViewItemHeightMultiplier: Float
        get() = prefs.getFloat("weekly_view_item_height_multiplier", 1f)
        set(multiplier) = prefs.edit().putFloat("weekly_view_item_height_multiplier", multiplier).apply()
}
