/*
 * Gson model that wraps the reply's rmail object, which stays null when the key is absent.
 */
package com.jallenor.entmail.and.data.network.response.writeMailDraft

import com.google.gson.annotations.SerializedName

data class WriteMailDraftResponse (
	@SerializedName("rmail") val rmail : Rmail? = null
)
