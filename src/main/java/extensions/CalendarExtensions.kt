package extensions

import android.content.Context
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import org.joda.time.DateTime

/**
 * The start of a new event on that day, in seconds: the next full hour when the day is today,
 * else 13:00.
 */
fun Context.formatTimestamp(dayCode: String): Long {
    val now = DateTime()
    val day = Formatter.getDateTimeFromCode(dayCode)
    return if (dayCode == Formatter.getDayCodeFromDateTime(now)) {
        now.withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).plusHours(1).seconds()
    } else {
        day.withTimeAtStartOfDay().withHourOfDay(13).seconds()
    }
}

/** The day code of the first day of that date's week, Sunday or Monday as the settings say. */
fun Context.weekStartDateTime(dateTime: DateTime): String {
    // Joda counts Monday as 1 and Sunday as 7.
    val daysBack = (dateTime.dayOfWeek - if (config.isSundayFirst) 0 else 1) % 7
    return Formatter.getDayCodeFromDateTime(dateTime.minusDays(daysBack))
}
