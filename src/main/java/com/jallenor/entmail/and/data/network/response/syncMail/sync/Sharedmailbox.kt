package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * access is nullable with a null default, so callers must handle null.
 */
data class Sharedmailbox(
    @field:c_2("access")
    val access: String? = null
)
