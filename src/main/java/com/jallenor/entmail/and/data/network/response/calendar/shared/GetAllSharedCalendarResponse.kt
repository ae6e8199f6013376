package com.jallenor.entmail.and.data.network.response.calendar.shared

import app.mail.model.SharedCalendarData
import x9.c_2

/**
 * One permissions String sits beside the whole calendar list rather than one per calendar entry.
 */
data class GetAllSharedCalendarResponse(
    @c_2("message")
    val message: String,
    @c_2("shared_calendars")
    val sharedCalendarData: List<SharedCalendarData>,
    @c_2("status")
    val status: String,
    @c_2("mailid")
    val mailid: String,
    @c_2("permissions")
    val permissions: String
)
