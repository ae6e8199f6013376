package com.jallenor.entmail.and.data.network.response.compose

import json.JsonName

/**
 * Every field defaults to null, so keys missing from the response leave nulls instead of failing.
 */
data class Rmail(

	@field:JsonName("view")
	val view: String? = null,

	@field:JsonName("folder")
	val folder: String? = null,

	@field:JsonName("newMailInfo")
	val newMailInfo: NewMailInfo? = null,

	@field:JsonName("statusmessage")
	val statusmessage: String? = null,

	@field:JsonName("action")
	val action: String? = null,

	@field:JsonName("login")
	val login: String? = null,

	@field:JsonName("status")
	val status: String? = null
)
