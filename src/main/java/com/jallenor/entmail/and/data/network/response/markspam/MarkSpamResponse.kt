package com.jallenor.entmail.and.data.network.response.markspam

import x9.c_2

/**
 * rmail defaults to null, so callers must check it before reading it.
 */
data class MarkSpamResponse(

	@field:c_2("rmail")
	val rmail: Rmail? = null
)
