package com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.text.DateFormatSymbols

/**
 * Day codes ("yyyyMMdd") and timestamps (seconds) of the calendar screens, in the device's zone
 * unless the name says UTC.
 */
object Formatter {
    private const val DAYCODE_PATTERN = "yyyyMMdd"

    fun todayDayCode() = getDayCodeFromDateTime(DateTime())

    fun getTodayCode() = todayDayCode()

    fun getDayCodeFromDateTime(dateTime: DateTime): String = dateTime.toString(DAYCODE_PATTERN)

    fun getDateTimeFromCode(dayCode: String): DateTime =
        DateTimeFormat.forPattern(DAYCODE_PATTERN).withZone(DateTimeZone.getDefault()).parseDateTime(dayCode)

    fun getLocalDateTimeFromCode(dayCode: String): LocalDateTime =
        DateTimeFormat.forPattern(DAYCODE_PATTERN).parseLocalDateTime(dayCode)

    fun dateTimeFromSeconds(ts: Long) = DateTime(ts * 1000L, DateTimeZone.getDefault())

    fun getDateTimeFromTS(ts: Long) = dateTimeFromSeconds(ts)

    fun getDateFromTS(ts: Long): LocalDate = getDateTimeFromTS(ts).toLocalDate()

    fun getUTCDateTimeFromTS(ts: Long) = DateTime(ts * 1000L, DateTimeZone.UTC)

    fun getUTCDayCodeFromTS(ts: Long) = getDayCodeFromDateTime(getUTCDateTimeFromTS(ts))

    fun getDayStartTS(dayCode: String) = getDateTimeFromCode(dayCode).withTimeAtStartOfDay().millis / 1000L

    /** The last second of that day. */
    fun getDayEndTS(dayCode: String) = getDateTimeFromCode(dayCode).withTimeAtStartOfDay().plusDays(1).millis / 1000L - 1

    fun getMonthName(context: Context, id: Int): String = DateFormatSymbols.getInstance().months[id - 1]

    /** "12 March", with the year added when it is not this year; short month names on request. */
    fun getDateFromCode(context: Context, dayCode: String, shortMonth: Boolean): String {
        val dateTime = getDateTimeFromCode(dayCode)
        val month = getMonthName(context, dateTime.monthOfYear).let { if (shortMonth) it.take(3) else it }
        var date = "${dateTime.dayOfMonth} $month"
        if (dateTime.year != DateTime().year) {
            date += " ${dateTime.year}"
        }
        return date
    }

    /** The date with its weekday, e.g. "12 March (Tuesday)". */
    fun getDayTitle(context: Context, dayCode: String): String {
        val dateTime = getDateTimeFromCode(dayCode)
        return "${getDateFromCode(context, dayCode, false)} (${dateTime.dayOfWeek().asText})"
    }

    /** "9:05 am", or "09:05" when the device uses the 24-hour clock. */
    fun getTime12Format(context: Context, dateTime: DateTime): String =
        dateTime.toString(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a")
}
