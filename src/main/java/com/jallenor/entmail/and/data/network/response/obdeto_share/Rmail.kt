package com.jallenor.entmail.and.data.network.response.obdeto_share

import com.google.gson.annotations.SerializedName
import share.ShareResult2

/**
 * Gson skips this constructor, so these non-null fields can still be null.
 */
data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("share_result")
    val shareResultData: ShareResult2,
    @SerializedName("status")
    val status: String
)
