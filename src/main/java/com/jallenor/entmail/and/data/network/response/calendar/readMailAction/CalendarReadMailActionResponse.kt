/*
 * Gson maps a JSON reply whose "rmail" object holds the read-mail action result.
 */
package com.jallenor.entmail.and.data.network.response.calendar.readMailAction

import com.google.gson.annotations.SerializedName

data class CalendarReadMailActionResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
