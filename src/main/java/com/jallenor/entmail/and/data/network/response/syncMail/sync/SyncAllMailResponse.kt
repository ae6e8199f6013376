package com.jallenor.entmail.and.data.network.response.syncMail.sync

import json.JsonName

/**
 * Rmail is not imported, so it resolves from this package, not the upload package's Rmail. A
 * missing "rmail" key leaves it null.
 */
data class SyncAllMailResponse(
    @JsonName("rmail")
    val rmail: Rmail? = null
)
