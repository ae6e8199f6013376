/*
 * Gson model for the inner "rmail" object of a share-list reply. It holds action, login and status
 * strings, plus a list of ShareResultData items taken from the database table package.
 */
package com.jallenor.entmail.and.data.network.response.shareList

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData

data class Rmail(
    @SerializedName(value = "action")
    val action: String,
    @SerializedName(value = "login")
    val login: String,
    @SerializedName(value = "share_result")
    val shareResultData: List<ShareResultData>,
    @SerializedName(value = "status")
    val status: String
)
