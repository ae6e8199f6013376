package com.jallenor.entmail.and.data.network.response.createFile.forward

import x9.c_2

/**
 * rmail defaults to null, so callers must handle its absence.
 */
data class ForwardMailConfigResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
