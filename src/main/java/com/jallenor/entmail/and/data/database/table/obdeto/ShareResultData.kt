package com.jallenor.entmail.and.data.database.table.obdeto

import com.google.gson.annotations.SerializedName

/**
 * One share of a drive file or folder (row of ShareListTable; entry of "share_result").
 */
data class ShareResultData(
    var userid: Long? = null,
    @SerializedName("nodeid")
    var nodeid: String = "",
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("download")
    var download: String? = null,
    @SerializedName(value = "emailid", alternate = ["email"])
    var emailid: String? = null,
    @SerializedName("expiry")
    var expiry: String? = null,
    @SerializedName("intcode")
    var intcode: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("permission")
    var permission: String? = null,
    @SerializedName("share_key")
    var share_key: String? = null,
    @SerializedName("link")
    var link: String? = null
)
