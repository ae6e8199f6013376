/*
 * Models the top-level global search reply that Gson maps from JSON.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.result

import com.google.gson.annotations.SerializedName

/**
 * Wraps the RESULTS payload with status fields; msg and message are separate keys, and each may be
 * null.
 */
data class Rmail(
    @SerializedName("RESULTS") val rESULTS: RESULTS? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("message") val message: String? = null
)
