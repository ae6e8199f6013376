/*
 * Gson reads the shared-calendars reply: the "shared_calendars" array becomes SharedCalendarData
 * rows, next to message, status, mail id and permissions strings.
 */
package com.jallenor.entmail.and.data.network.response.calendar.shared

import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.google.gson.annotations.SerializedName

data class GetAllSharedCalendarResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("shared_calendars")
    val sharedCalendarData: List<SharedCalendarData>,
    @SerializedName("status")
    val status: String,
    @SerializedName("mailid")
    val mailid: String,
    @SerializedName("permissions")
    val permissions: String
)
