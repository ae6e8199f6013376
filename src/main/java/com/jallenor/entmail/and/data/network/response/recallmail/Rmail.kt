package com.jallenor.entmail.and.data.network.response.recallmail

import x9.c_2

/**
 * Shares its name with other Rmail classes; import this package's one deliberately.
 */
data class Rmail(
    @c_2("newfilename")
    val newfilename: String? = null,
    @c_2("uidl")
    val uidl: String? = null,
    @c_2("status")
    val status: String? = null
)
