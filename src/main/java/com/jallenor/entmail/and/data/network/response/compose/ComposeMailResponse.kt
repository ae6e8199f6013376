package com.jallenor.entmail.and.data.network.response.compose

import x9.c_2

/**
 * Rmail resolves to this package's own type, not the calendar one; default null.
 */
data class ComposeMailResponse(
    @c_2("rmail") val rmail: Rmail? = null
)
