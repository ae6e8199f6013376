/*
 * Gson binds a JSON payload's "mail" array and "type" string; absent keys stay null.
 */
package com.jallenor.entmail.and.data.network.response.notification

import com.google.gson.annotations.SerializedName

data class FcmNewMailResponse(

	@SerializedName("mail")
	val mail: List<MailItem?>? = null,

	@SerializedName("type")
	val type: String? = null
)
