/*
 * Gson reads an upload reply by mapping its "rmail" object to Rmail.
 */
package com.jallenor.entmail.and.data.network.response.calendar.attachment

import com.google.gson.annotations.SerializedName

data class CalendarAttachmentUploadResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
