/*
 * Gson wrapper mapping the "rmail" object into this package's Rmail.
 */
package com.jallenor.entmail.and.data.network.response.createFile

import com.google.gson.annotations.SerializedName

data class CreateFileResponse(

	@field:SerializedName("rmail")
	val rmail: Rmail? = null
)
