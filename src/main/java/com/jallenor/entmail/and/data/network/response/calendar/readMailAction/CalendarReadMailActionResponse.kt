package com.jallenor.entmail.and.data.network.response.calendar.readMailAction

import x9.c_2

/**
 * Unlike ComposeMailResponse, rmail here is non-null and has no default.
 */
data class CalendarReadMailActionResponse(
    @c_2("rmail")
    val rmail: Rmail
)
