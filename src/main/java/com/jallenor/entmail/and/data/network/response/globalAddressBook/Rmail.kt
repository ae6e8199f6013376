package com.jallenor.entmail.and.data.network.response.globalAddressBook

import x9.c_2

/**
 * gab defaults to null, not an empty list; null-check before iterating.
 */
data class Rmail(
    @c_2("action")
    val action: String? = null,
    @c_2("gab")
    val gab: List<GabItem>? = null,
    @c_2("status")
    val status: String? = null
)
