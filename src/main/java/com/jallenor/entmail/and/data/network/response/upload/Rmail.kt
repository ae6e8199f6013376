/*
 * Gson model of an rmail payload with nine nullable string fields, so values such as size arrive
 * as text, and any key missing from the JSON leaves its field null.
 */
package com.jallenor.entmail.and.data.network.response.upload

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("actualName")
    val actualName: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
