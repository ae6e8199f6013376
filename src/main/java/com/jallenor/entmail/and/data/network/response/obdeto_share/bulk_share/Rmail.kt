/*
 * Bulk counterpart of the single-share rmail: "share_result" is a JSON array, read as one
 * ShareResult per share.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("share_result")
    val shareResult: List<ShareResult>,
    @SerializedName("status")
    val status: String
)
