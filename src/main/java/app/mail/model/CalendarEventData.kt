package app.mail.model

import x9.c_2

/**
 * No parameter has a default, so every field must be passed, nullable ones included. Only uid,
 * startTS, endTS and id can never be null.
 */
data class CalendarEventData(
    val uid: Long,
    var startTS: Long,
    var endTS: Long,
    @field:c_2("id") val id: String,
    var userid: Long?,
    var email_shared: String?,
    @field:c_2("allDay") val allDay: Boolean?,
    @field:c_2("isorganizer") val isorganizer: Int?,
    @field:c_2("isrecurrence") val isrecurrence: String?,
    @field:c_2("isreminder") val isreminder: Int?,
    @field:c_2("start") val start: String?,
    var eventDate: String?,
    var color: Int?,
    @field:c_2("event_title") val eventTitle: String?,
    @field:c_2("location") val location: String?,
    @field:c_2("end") val end: String?,
    @field:c_2("exception_confirmed") val exceptionConfirmed: String?,
    @field:c_2("isattachment") val isattachment: Int?,
    @field:c_2("url") val url: String?
)
