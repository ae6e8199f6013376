/*
 * Helpers shared by the calendar screens. They cover settings access, second-based timestamps,
 * range overlap, week-row height and printing a view snapshot. getEventListItemsForMonthDay sorts
 * events by start time and puts a header in front wherever the month or day code changes, giving
 * the rows that EventListAdapter shows.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Range
import android.view.View
import androidx.print.PrintHelper
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListEvent
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListSection
import org.joda.time.DateTime

/**
 * Each read builds a new Config over the application context, which loads its colours and
 * preferences again.
 */
val Context.config: Config get() = Config(applicationContext)

@JvmName("readConfig")
fun Context.getConfig() = config

/**
 * Converts milliseconds to whole seconds, dropping the remainder: 1500 ms gives 1.
 */
fun DateTime.seconds() = millis / 1000L

/** True when the two ranges overlap by more than an end point. */
fun Range<Int>.touch(other: Range<Int>) = lower < other.upper && other.lower < upper

/** The height of one hour row of the week view. */
fun Context.getWeeklyViewItemHeight() = resources.getDimension(R.dimen.weekly_view_row_height) * config.weeklyViewItemHeightMultiplier

/**
 * Draws the view at its current size, so the view must be laid out first; a zero width or height
 * makes createBitmap throw.
 */
fun View.getViewBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

fun Context.printBitmap(bitmap: Bitmap) {
    PrintHelper(this).apply {
        scaleMode = PrintHelper.SCALE_MODE_FIT
        printBitmap(getString(R.string.calendar), bitmap)
    }
}

/**
 * The rows of an event list: a section title per day (per month too when [addSectionMonths]) and
 * the events under it, in the order given.
 */
fun Activity.getEventListItemsForMonthDay(events: List<CalendarEventData>, addSectionDays: Boolean, addSectionMonths: Boolean): ArrayList<ListItem> {
    val items = ArrayList<ListItem>()
    // The empty start values differ from every real day code, so the first event always opens a
    // section when sections are on.
    var prevCode = ""
    var prevMonth = ""
    events.sortedBy { it.startTS }.forEach {
        val dayCode = Formatter.getDayCodeFromDateTime(Formatter.getDateTimeFromTS(it.startTS))
        // take(6) is yyyyMM: 20240312 gives 202403, and substring(4, 6) gives "03", which is month
        // 3.
        if (addSectionMonths && dayCode.take(6) != prevMonth) {
            prevMonth = dayCode.take(6)
            items.add(ListSection(Formatter.getMonthName(this, dayCode.substring(4, 6).toInt()), dayCode, true))
        }
        if (addSectionDays && dayCode != prevCode) {
            prevCode = dayCode
            items.add(ListSection(Formatter.getDayTitle(this, dayCode), dayCode, false))
        }
        // A null title or location becomes an empty string, and a null allDay counts as not
        // all-day.
        items.add(ListEvent(it.id.toLong(), it.startTS, it.endTS, it.eventTitle ?: "", it.location ?: "", it.allDay == true, it.color))
    }
    return items
}
