/*
 * Holds the signature reply's "rmail" fields, each filled by Gson from the JSON key of the same
 * name.
 */
package com.jallenor.entmail.and.data.network.response.signature

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("isenabled")
    val isenabled: Int,
    @SerializedName("login")
    val login: String,
    @SerializedName("sessionid")
    val sessionid: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("status")
    val status: String?
)
