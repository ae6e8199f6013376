/*
 * Gson model of a JSON status reply: reason, status_code and status as nullable strings.
 */
package com.jallenor.entmail.and.data.network.response.oauth

import com.google.gson.annotations.SerializedName

data class OAuthResponse(

	@SerializedName("reason")
	val reason: String? = null,

	@SerializedName("status_code")
	val statusCode: String? = null,

	@SerializedName("status")
	val status: String? = null
)
