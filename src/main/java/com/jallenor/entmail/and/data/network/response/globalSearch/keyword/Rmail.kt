/*
 * Pairs a single RESULTS object with the action and status strings, each of which Gson leaves null
 * when absent.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import com.google.gson.annotations.SerializedName

data class Rmail(

    @SerializedName("RESULTS")
    val rESULTS: RESULTS? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("status")
    val status: String? = null
)
