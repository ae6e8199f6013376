/*
 * One item of the bulk "share_result" array.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share

import com.google.gson.annotations.SerializedName

/**
 * intcode and mobile are typed Any, so Gson fills them with whatever JSON type arrives, such as a
 * String or a Double; permission is an Int here.
 */
data class ShareResult(
    @SerializedName("created")
    val created: String,
    @SerializedName("emailid")
    val emailid: String,
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("intcode")
    val intcode: Any,
    @SerializedName("mobile")
    val mobile: Any,
    @SerializedName("nodeid")
    val nodeid: String,
    @SerializedName("permission")
    val permission: Int,
    @SerializedName("share_key")
    val shareKey: String
)
