/*
 * Top-level Gson wrapper whose only field is the nested "rmail" object.
 */
package com.jallenor.entmail.and.data.network.response.multiAction

import com.google.gson.annotations.SerializedName

data class MultiActionResponse(
	@SerializedName("rmail")
	val rmail: Rmail? = null
)
