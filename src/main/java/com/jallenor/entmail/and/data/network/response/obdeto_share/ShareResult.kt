/*
 * One share's fields as loose Gson values, all optional, with permission kept as a String.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_share

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; any key
 * absent from the JSON therefore stays null.
 */
data class ShareResult(
    @SerializedName("download")
    val download: Int? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("share_key")
    val shareKey: String? = null,
    @SerializedName("intcode")
    val intcode: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("emailid")
    val emailid: String? = null,
    @SerializedName("permission")
    val permission: String? = null,
    @SerializedName("expiry")
    val expiry: String? = null,
    @SerializedName("nodeid")
    val nodeid: String? = null,
)
