/*
 * Gson model for one Pop3idDetails entry, holding a nullable id.
 */
package com.jallenor.entmail.and.data.network.response.composeConfig

import com.google.gson.annotations.SerializedName

data class Pop3idDetailsItem(

	@field:SerializedName("id")
	val id: String? = null
)
