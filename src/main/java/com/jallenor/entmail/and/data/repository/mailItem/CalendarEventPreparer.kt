/*
 * Fills in a calendar event in place: it stamps the current user id and turns the "yyyy-MM-dd
 * HH:mm" start and end strings into a "dd-MM-yyyy" day key and second-based timestamps. It also
 * picks a color keyed by the title's lowercased first letter and sets the shared email.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.graphics.Color
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.text.SimpleDateFormat
import java.util.Locale

/** Fills in an event's user id, event date, start/end timestamps, color and shared email. */
internal class CalendarEventPreparer(
    private val colorMap: Map<String, String>,
    private val shareCalEmail: String?
) : (CalendarEventData) -> Unit {
    override fun invoke(data: CalendarEventData) {
        data.userid = SystemParamsConfig.userId
        val dateFormatSource = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val monthKeyFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // "yyyy-MM-dd HH:mm" => "dd-MM-yyyy"
        data.eventDate = monthKeyFormat.format(dateFormatSource.parse(data.start!!)!!)

        val startMillis = dateFormatSource.parse(data.start!!)!!.time
        // Dividing epoch milliseconds by 1000 truncates to whole seconds, so 1700000000123 becomes
        // 1700000000.
        data.startTS = startMillis / 1000
        val endMillis = dateFormatSource.parse(data.end!!)!!.time
        data.endTS = endMillis / 1000
        // A first character with no entry in colorMap falls back to the "z" key, so a title
        // starting with "7" gets the "z" color.
        data.color = Color.parseColor(
            colorMap[Character.toLowerCase(data.eventTitle!![0]).toString()
                .takeIf { colorMap.containsKey(it) }
                ?: "z"]
        )
        // A null or empty shareCalEmail falls back to the account email.
        data.email_shared = if (TextUtils.isEmpty(shareCalEmail)) {
            SystemParamsConfig.email
        } else {
            shareCalEmail
        }
    }
}
