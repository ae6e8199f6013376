/*
 * Holds one calendar event, with Gson mapping JSON keys onto the annotated fields, and turns it
 * into an event the week-view library can draw. toWeekViewEvent builds a style from color and
 * parses start and end as local times. It then passes id, title, location and the all-day flag to
 * the event builder. color, start, end, eventTitle, location and allDay must all be non-null
 * before that call.
 */
package com.jallenor.entmail.and.data.database.table

import android.graphics.Color
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class CalendarEventData(
    var uid: Long,
    var startTS: Long = 0L,
    var endTS: Long = 0L,

    @SerializedName("id")
    val id: String,

    var userid: Long? = 0L,

    var email_shared: String? = null,

    @SerializedName("allDay")
    val allDay: Boolean? = null,

    @SerializedName("isorganizer")
    val isorganizer: Int? = null,

    @SerializedName("isrecurrence")
    val isrecurrence: String? = null,

    @SerializedName("isreminder")
    val isreminder: Int? = null,

    @SerializedName("start")
    val start: String? = null,

    var eventDate: String? = null,

    var color: Int? = null,

    @SerializedName("event_title")
    val eventTitle: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("end")
    val end: String? = null,

    @SerializedName("exception_confirmed")
    val exceptionConfirmed: String? = null,

    @SerializedName("isattachment")
    val isattachment: Int? = null,

    @SerializedName("url")
    val url: String? = null

): WeekViewDisplayable<CalendarEventData> {
    /**
     * Produces the week-view event, with this object attached as its data, so the view can hand
     * the same record back.
     */
    override fun toWeekViewEvent(): WeekViewEvent<CalendarEventData>{

        // color is asserted non-null, so an event whose color was never assigned throws here; text
        // is always black with no strike-through.
        val style = WeekViewEvent.Style.Builder().setTextColor(Color.BLACK)
            .setBackgroundColor(color!!) // set item color
            .setTextStrikeThrough(false)//set item title stroke effect
            .setBorderWidthResource(R.dimen.no_border_width)//set item border width
            .setBorderColor(Color.BLACK)//set item border color
            .build()

        // The pattern has no time zone, so a value like "HH:mm" 14:30 is read as 14:30 in the
        // device's default zone.
        val simpleTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val startTime = Calendar.getInstance()
        // parse throws ParseException when start does not match the yyyy-MM-dd HH:mm pattern; end
        // is handled the same way.
        startTime.timeInMillis = simpleTime.parse(start!!)!!.time
        val endTime = Calendar.getInstance()
        endTime.timeInMillis = simpleTime.parse(end!!)!!.time

        // id.toLong() throws NumberFormatException unless the id string holds a decimal number.
        return WeekViewEvent.Builder<CalendarEventData>(this)
            .setId(id.toLong())//event id
            .setTitle(this.eventTitle!!)//title
            .setStartTime(startTime)//start time
            .setEndTime(endTime)//end time
            .setLocation(this.location!!)//location，any string
            .setAllDay(this.allDay!!)
            .setStyle(style)//custom style
            .build()
    }
}
