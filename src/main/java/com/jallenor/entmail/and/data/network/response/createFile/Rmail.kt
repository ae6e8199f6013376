package com.jallenor.entmail.and.data.network.response.createFile

import json.JsonName

/**
 * All three fields are optional, so callers must null-check title, link and status.
 */
data class Rmail(

	@field:JsonName("title")
	val title: String? = null,

	@field:JsonName("link")
	val link: String? = null,

	@field:JsonName("status")
	val status: String? = null
)
