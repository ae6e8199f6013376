package com.jallenor.entmail.and.data.network.response.createFile

import json.JsonName

/**
 * Rmail here is the createFile package class, not the compose one.
 */
data class CreateFileResponse(

	@field:JsonName("rmail")
	val rmail: Rmail? = null
)
