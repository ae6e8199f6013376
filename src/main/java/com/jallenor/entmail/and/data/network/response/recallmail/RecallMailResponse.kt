package com.jallenor.entmail.and.data.network.response.recallmail

import x9.c_2

/**
 * Defaults to null, so check rmail before reading any of its fields.
 */
data class RecallMailResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
