package com.jallenor.entmail.and.data.network.response.calendar.attachment

import x9.c_2

/**
 * Wraps exactly one Rmail object, declared non-null.
 */
data class CalendarAttachmentUploadResponse(
    @c_2("rmail")
    val rmail: Rmail
)
