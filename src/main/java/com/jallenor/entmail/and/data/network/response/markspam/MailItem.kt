/*
 * Describes one mail entry as Gson reads it from JSON, each property bound to the key named in its
 * @SerializedName. Every property is nullable with a null default, so a key missing from the
 * response leaves that property null rather than failing.
 */
package com.jallenor.entmail.and.data.network.response.markspam

import com.google.gson.annotations.SerializedName

/**
 * mailtype, flagreadstatus, flagpop3mail and size are Int, so Gson needs a number there (a numeric
 * string also parses), and any other value throws; all other fields stay raw strings.
 */
data class MailItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("mailtype")
	val mailtype: Int? = null,

	@field:SerializedName("attachments")
	val attachments: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("uidl")
	val uidl: String? = null,

	@field:SerializedName("currindex")
	val currindex: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("doprefetch")
	val doprefetch: String? = null,

	@field:SerializedName("flagreadstatus")
	val flagreadstatus: Int? = null,

	@field:SerializedName("pop")
	val pop: String? = null,

	@field:SerializedName("flagpop3mail")
	val flagpop3mail: Int? = null,

	@field:SerializedName("filename")
	val filename: String? = null,

	@field:SerializedName("size")
	val size: Int? = null,

	@field:SerializedName("sender")
	val sender: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null,

	@field:SerializedName("issuccess")
	val issuccess: String? = null,

	@field:SerializedName("oldfilename")
	val oldfilename: String? = null,

	@field:SerializedName("changedfilename")
	val changedfilename: String? = null
)
