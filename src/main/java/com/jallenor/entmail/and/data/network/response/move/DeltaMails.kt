package com.jallenor.entmail.and.data.network.response.move

import x9.c_2

/**
 * All fields default to null, so a null hasMoreMails differs from false.
 */
data class DeltaMails(
    @c_2("mail")
    val mail: List<MailItem>? = null,
    @c_2("nextfn")
    val nextfn: String? = null,
    @c_2("hasMoreMails")
    val hasMoreMails: Boolean? = null
)
