/*
 * Gson model of a single share reply's "rmail" object; its "share_result" is read straight into
 * the database type ShareResultData, not into a list.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData

data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("share_result")
    val shareResultData: ShareResultData,
    @SerializedName("status")
    val status: String
)
