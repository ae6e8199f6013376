/*
 * Models the rmail object of a write-mail response. It carries status, message and action strings
 * beside the nested NewMailInfo and UpdateMailInfo objects, which Gson builds from the newMailInfo
 * and updatedMailInfo keys.
 */
package com.jallenor.entmail.and.data.network.response.writeMail

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ in case from their keys, such as showCaptcha for showcaptcha. The
 * SerializedName value, not the Kotlin name, must match the server JSON.
 */
data class Rmail(
    @SerializedName("view")
    val view: String? = null,
    @SerializedName("showcaptcha")
    val showCaptcha: String? = null,
    @SerializedName("mailmime")
    val mailMime: String? = null,
    @SerializedName("uploadstatusfrequency")
    val uploadStatusFrequency: String? = null,
    @SerializedName("folder")
    val folder: String? = null,
    @SerializedName("newMailInfo")
    val newMailInfo: NewMailInfo? = null,
    @SerializedName("updatedMailInfo")
    val updatedMailInfo: UpdateMailInfo? = null,
    @SerializedName("statusmessage")
    val statusmessage: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
