package com.jallenor.entmail.and.data.network.response.globalAddressBook

import x9.c_2

/**
 * rmail defaults to null, so callers must handle its absence.
 */
data class GlobalAddressBookResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
