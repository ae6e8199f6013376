package com.jallenor.entmail.and.data.network.response.saml

import x9.c_2

/**
 * Defaults to null, so check rmail before reading its fields.
 */
data class SamlVerifyResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
