/*
 * Gson model for a draft update reply, holding a new and an old mail ID; each is null when its
 * JSON key is missing.
 */
package com.jallenor.entmail.and.data.network.response.writeMailDraft

import com.google.gson.annotations.SerializedName

data class UpdatedMailInfo (
	@SerializedName("newMailID") val newMailID : String? = null,
	@SerializedName("oldMailID") val oldMailID : String? = null
)
