/*
 * Holds one mail entry as Gson reads it, with fifteen nullable fields, each bound to a JSON key
 * and left null when the response omits that key.
 */
package com.jallenor.entmail.and.data.network.response.move

import com.google.gson.annotations.SerializedName

/**
 * Only mailtype, flagreadstatus, flagpop3mail and size are Int; date, currindex and timestamp stay
 * strings that callers must parse, and a non-numeric value for an Int key makes Gson throw.
 */
data class MailItem(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("mailtype")
    val mailtype: Int? = null,
    @SerializedName("attachments")
    val attachments: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("uidl")
    val uidl: String? = null,
    @SerializedName("currindex")
    val currindex: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("doprefetch")
    val doprefetch: String? = null,
    @SerializedName("flagreadstatus")
    val flagreadstatus: Int? = null,
    @SerializedName("pop")
    val pop: String? = null,
    @SerializedName("flagpop3mail")
    val flagpop3mail: Int? = null,
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
