package com.jallenor.entmail.and.data.network.response.writeMailDraft

import json.JsonName

/**
 * Both IDs are nullable and default to null, so either may be absent.
 */
data class UpdatedMailInfo (
	@JsonName("newMailID") val newMailID : String? = null,
	@JsonName("oldMailID") val oldMailID : String? = null
)
