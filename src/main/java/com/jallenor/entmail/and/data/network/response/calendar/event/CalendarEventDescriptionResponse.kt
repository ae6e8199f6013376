package com.jallenor.entmail.and.data.network.response.calendar.event

import x9.c_2

/**
 * calendar defaults to null, which callers must treat apart from an empty list.
 */
data class CalendarEventDescriptionResponse(
    @c_2("calendar")
    val calendar: List<CalendarItem>? = null
)
