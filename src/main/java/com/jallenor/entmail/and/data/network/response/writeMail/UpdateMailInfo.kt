package com.jallenor.entmail.and.data.network.response.writeMail

import x9.c_2

/**
 * Either ID may be null; check both before mapping old to new.
 */
data class UpdateMailInfo(
    @c_2("oldMailID")
    val oldMailID: String? = null,
    @c_2("newMailID")
    val newMailID: String? = null
)
