/*
 * Gson model of a compose reply, read by its SerializedName keys, with nested new-mail details in
 * NewMailInfo.
 */
package com.jallenor.entmail.and.data.network.response.compose

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null.
 */
data class Rmail(

	@field:SerializedName("view")
	val view: String? = null,

	@field:SerializedName("folder")
	val folder: String? = null,

	@field:SerializedName("newMailInfo")
	val newMailInfo: NewMailInfo? = null,

	@field:SerializedName("statusmessage")
	val statusmessage: String? = null,

	@field:SerializedName("action")
	val action: String? = null,

	@field:SerializedName("login")
	val login: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
