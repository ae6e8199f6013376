/*
 * Wraps the sweep-delete reply's top-level "rmail" object for Gson.
 */
package com.jallenor.entmail.and.data.network.response.sweepDelete

import com.google.gson.annotations.SerializedName

data class SweepDeleteResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
