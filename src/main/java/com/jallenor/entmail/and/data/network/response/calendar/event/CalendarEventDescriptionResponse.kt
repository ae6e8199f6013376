/*
 * Wraps the list of CalendarItem entries that Gson reads from the "calendar" key; the list is
 * nullable.
 */
package com.jallenor.entmail.and.data.network.response.calendar.event

import com.google.gson.annotations.SerializedName

data class CalendarEventDescriptionResponse(
    @SerializedName("calendar")
    val calendar: List<CalendarItem>? = null
)
