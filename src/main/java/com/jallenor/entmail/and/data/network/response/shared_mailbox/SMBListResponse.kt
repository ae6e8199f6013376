package com.jallenor.entmail.and.data.network.response.shared_mailbox

import json.JsonName

/**
 * Top-level wrapper; the shared mailbox payload is nested under "rmail".
 */
data class SMBListResponse(
    @JsonName(value = "rmail")
    val rmail: RmailData
)
