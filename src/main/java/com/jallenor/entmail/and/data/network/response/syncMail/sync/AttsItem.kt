package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * The only field is nullable and defaults to null, so AttsItem() is valid.
 */
data class AttsItem(
    @c_2("a")
    val A: String? = null
)
