package com.jallenor.entmail.and.data.network.response.multiAction

import x9.c_2

/**
 * Wraps rmail, which may be null; check it before reading.
 */
data class MultiActionResponse(
	@c_2("rmail")
	val rmail: Rmail? = null
)
