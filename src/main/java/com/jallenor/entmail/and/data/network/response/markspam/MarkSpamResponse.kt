/*
 * Gson response root: one Rmail under "rmail", null when that key is absent.
 */
package com.jallenor.entmail.and.data.network.response.markspam

import com.google.gson.annotations.SerializedName

data class MarkSpamResponse(

	@field:SerializedName("rmail")
	val rmail: Rmail? = null
)
