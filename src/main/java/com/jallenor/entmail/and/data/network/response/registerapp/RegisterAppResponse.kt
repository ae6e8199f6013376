package com.jallenor.entmail.and.data.network.response.registerapp

import x9.c_2

/**
 * Defaults to null, so check rmail before reading its status.
 */
data class RegisterAppResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
