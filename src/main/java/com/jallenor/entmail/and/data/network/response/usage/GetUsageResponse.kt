/*
 * Wraps the usage response, whose rmail key holds the UsageDetails payload.
 */
package com.jallenor.entmail.and.data.network.response.usage

import com.google.gson.annotations.SerializedName

data class GetUsageResponse(
    @SerializedName("rmail")
    val rmail: UsageDetails? = null
)
