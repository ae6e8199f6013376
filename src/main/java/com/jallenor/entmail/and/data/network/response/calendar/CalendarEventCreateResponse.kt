package com.jallenor.entmail.and.data.network.response.calendar

import x9.c_2

/**
 * calendar defaults to null, so check it before reading any event field.
 */
data class CalendarEventCreateResponse(
    @c_2("calendar")
    val calendar: Calendar? = null
)
