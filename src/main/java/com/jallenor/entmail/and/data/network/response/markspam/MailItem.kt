package com.jallenor.entmail.and.data.network.response.markspam

import x9.c_2

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments.
 * Equality compares all eighteen fields, so two items that differ only in timestamp are unequal.
 */
data class MailItem(

	@field:c_2("date")
	val date: String? = null,

	@field:c_2("mailtype")
	val mailtype: Int? = null,

	@field:c_2("attachments")
	val attachments: String? = null,

	@field:c_2("subject")
	val subject: String? = null,

	@field:c_2("uidl")
	val uidl: String? = null,

	@field:c_2("currindex")
	val currindex: String? = null,

	@field:c_2("type")
	val type: String? = null,

	@field:c_2("doprefetch")
	val doprefetch: String? = null,

	@field:c_2("flagreadstatus")
	val flagreadstatus: Int? = null,

	@field:c_2("pop")
	val pop: String? = null,

	@field:c_2("flagpop3mail")
	val flagpop3mail: Int? = null,

	@field:c_2("filename")
	val filename: String? = null,

	@field:c_2("size")
	val size: Int? = null,

	@field:c_2("sender")
	val sender: String? = null,

	@field:c_2("timestamp")
	val timestamp: String? = null,

	@field:c_2("issuccess")
	val issuccess: String? = null,

	@field:c_2("oldfilename")
	val oldfilename: String? = null,

	@field:c_2("changedfilename")
	val changedfilename: String? = null
)
