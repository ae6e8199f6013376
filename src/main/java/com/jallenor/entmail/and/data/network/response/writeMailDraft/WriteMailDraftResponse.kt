package com.jallenor.entmail.and.data.network.response.writeMailDraft

import json.JsonName

/**
 * rmail is nullable and defaults to null; callers must check it before use.
 */
data class WriteMailDraftResponse (
	@JsonName("rmail") val rmail : Rmail? = null
)
