/*
 * Outer wrapper of a single share reply; rmail is null when the JSON has no "rmail" key.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share

import com.google.gson.annotations.SerializedName

data class ShareResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
