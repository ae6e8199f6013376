package com.jallenor.entmail.and.data.network.response.saml

import x9.c_2

/**
 * Every field is nullable with a null default; check each before use.
 */
data class Rmail(
    @c_2("provider")
    val provider: String? = null,
    @c_2("action")
    val action: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("status")
    val status: String? = null
)
