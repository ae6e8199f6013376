package com.jallenor.entmail.and.data.network.response.move

import x9.c_2

/**
 * rmail defaults to null, so check it before reading nested fields.
 */
data class MoveMailResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
