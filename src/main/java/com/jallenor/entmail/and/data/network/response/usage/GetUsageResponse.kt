package com.jallenor.entmail.and.data.network.response.usage

import json.JsonName

/**
 * Wraps the "rmail" object as UsageDetails. It is null when the key is missing, so callers must
 * check it.
 */
data class GetUsageResponse(
    @JsonName("rmail")
    val rmail: UsageDetails? = null
)
