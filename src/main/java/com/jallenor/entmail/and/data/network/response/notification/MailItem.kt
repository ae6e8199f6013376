/*
 * Gson maps one mail entry's JSON object onto these properties by the annotated keys, some
 * differing from property names, such as notify_rcpt and MsgBodySnp.
 */
package com.jallenor.entmail.and.data.network.response.notification

import com.google.gson.annotations.SerializedName

/**
 * Every value, even date, size and timestamp, is a nullable String, so callers must parse numbers
 * or dates themselves and handle null.
 */
data class MailItem(

	@SerializedName("mailtype")
	val mailtype: String? = null,

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("attachments")
	val attachments: String? = null,

	@SerializedName("subject")
	val subject: String? = null,

	@SerializedName("foldername")
	val foldername: String? = null,

	@SerializedName("uidl")
	val uidl: String? = null,

	@SerializedName("notify_rcpt")
	val notifyRcpt: String? = null,

	@SerializedName("flagreadstatus")
	val flagreadstatus: String? = null,

	@SerializedName("impflag")
	val impflag: String? = null,

	@SerializedName("filename")
	val filename: String? = null,

	@SerializedName("size")
	val size: String? = null,

	@SerializedName("sender")
	val sender: String? = null,

	@SerializedName("dateinfo")
	val dateinfo: String? = null,

	@SerializedName("MsgBodySnp")
	val msgBodySnp: String? = null,

	@SerializedName("timestamp")
	val timestamp: String? = null
)
