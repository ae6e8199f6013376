/*
 * Describes one composed or saved mail as Gson reads it, with every field an optional String
 * defaulting to null.
 */
package com.jallenor.entmail.and.data.network.response.compose

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson builds instances
 * through it, and keys absent from the JSON keep their null defaults.
 */
data class NewMailInfo(
    @SerializedName("date") val date: String? = null,
    @SerializedName("mailtype") val mailtype: String? = null,
    @SerializedName("attachments") val attachments: String? = null,
    @SerializedName("autosaveid") val autosaveid: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("uidl") val uidl: String? = null,
    @SerializedName("currindex") val currindex: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("flagreadstatus") val flagreadstatus: String? = null,
    @SerializedName("pop") val pop: String? = null,
    @SerializedName("flagpop3mail") val flagpop3mail: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("sender") val sender: String? = null,
)
