package com.jallenor.entmail.and.data.network.response.writeMail

import x9.c_2

/**
 * rmail defaults to null, so every nested read needs null-safe access.
 */
data class WriteMailResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
