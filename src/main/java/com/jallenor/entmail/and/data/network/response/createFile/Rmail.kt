/*
 * Gson model of the "rmail" object: title, link and status, each null when absent.
 */
package com.jallenor.entmail.and.data.network.response.createFile

import com.google.gson.annotations.SerializedName

data class Rmail(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("link")
	val link: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
