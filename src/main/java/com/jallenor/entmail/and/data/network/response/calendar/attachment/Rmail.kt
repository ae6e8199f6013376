/*
 * Holds the fields of an upload reply's rmail object, as Gson reads them, each bound to the JSON
 * key named in its annotation.
 */
package com.jallenor.entmail.and.data.network.response.calendar.attachment

import com.google.gson.annotations.SerializedName

/**
 * Size arrives as a String rather than a number, so callers must parse it themselves.
 */
data class Rmail(
    @SerializedName("action")
    val action: String,
    @SerializedName("actualName")
    val actualName: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("sessionid")
    val sessionid: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("status")
    val status: String
)
