package com.jallenor.entmail.and.data.network.response.composeConfig

import json.JsonName

/**
 * Holds one "id" entry; a missing key leaves id null instead of failing.
 */
data class Pop3idDetailsItem(

	@field:JsonName("id")
	val id: String? = null
)
