/*
 * Gson model for one mail entry in a sync response. Every scalar field is a nullable string, and
 * attachments are a list of AttsItem.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor. Any key absent
 * from the JSON leaves its property null, and values such as size stay unparsed strings.
 */
data class MailItem(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("htinserttime")
    val htinserttime: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("mailflag")
    val mailflag: String? = null,
    @SerializedName("uidl")
    val uidl: String? = null,
    @SerializedName("cclist")
    val cclist: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("flagreadstatus")
    val flagreadstatus: String? = null,
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("recipient")
    val recipient: String? = null,
    @SerializedName("desfolder")
    val desfolder: String? = null,
    @SerializedName("atts")
    val atts: List<AttsItem>? = null
)
