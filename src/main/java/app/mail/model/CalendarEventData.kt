/*
 * Holds one calendar event read from JSON by Gson. The event_title and exception_confirmed keys
 * feed the camelCase properties eventTitle and exceptionConfirmed.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default. Unannotated fields like uid, startTS, endTS, eventDate, color and
 * email_shared match JSON keys by their exact names.
 */
data class CalendarEventData(
    val uid: Long,
    var startTS: Long,
    var endTS: Long,
    @field:SerializedName("id") val id: String,
    var userid: Long?,
    var email_shared: String?,
    @field:SerializedName("allDay") val allDay: Boolean?,
    @field:SerializedName("isorganizer") val isorganizer: Int?,
    @field:SerializedName("isrecurrence") val isrecurrence: String?,
    @field:SerializedName("isreminder") val isreminder: Int?,
    @field:SerializedName("start") val start: String?,
    var eventDate: String?,
    var color: Int?,
    @field:SerializedName("event_title") val eventTitle: String?,
    @field:SerializedName("location") val location: String?,
    @field:SerializedName("end") val end: String?,
    @field:SerializedName("exception_confirmed") val exceptionConfirmed: String?,
    @field:SerializedName("isattachment") val isattachment: Int?,
    @field:SerializedName("url") val url: String?
)
