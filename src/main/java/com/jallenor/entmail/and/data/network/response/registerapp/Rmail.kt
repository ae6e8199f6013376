package com.jallenor.entmail.and.data.network.response.registerapp

import x9.c_2

/**
 * Separate from the recallmail and saml Rmail types despite the identical name.
 */
data class Rmail(
    @c_2("status")
    val status: String? = null
)
