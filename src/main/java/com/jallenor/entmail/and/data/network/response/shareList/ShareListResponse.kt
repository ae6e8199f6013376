package com.jallenor.entmail.and.data.network.response.shareList

import json.JsonName

/**
 * Top-level wrapper; the share list payload is nested under "rmail".
 */
data class ShareListResponse(
    @JsonName(value ="rmail" )
    val rmail: Rmail
)
