/*
 * Top-level Gson reply for event creation, whose calendar field stays null if the "calendar" key
 * is missing.
 */
package com.jallenor.entmail.and.data.network.response.calendar

import com.google.gson.annotations.SerializedName

data class CalendarEventCreateResponse(
    @SerializedName("calendar")
    val calendar: Calendar? = null
)
