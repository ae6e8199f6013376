/*
 * Holds the body of a multi-action reply: the delta-mails batch with status, message, session and
 * sync-time strings, all nullable.
 */
package com.jallenor.entmail.and.data.network.response.multiAction

import com.google.gson.annotations.SerializedName

/**
 * Both this class and DeltaMails declare a "nextfn" key, and each one is read from its own JSON
 * level.
 */
data class Rmail(
	@SerializedName("deltaMails")
	val deltaMails: DeltaMails? = null,

	@SerializedName("nextfn")
	val nextfn: String? = null,

	@SerializedName("ols")
	val ols: String? = null,

	@SerializedName("action")
	val action: String? = null,

	@SerializedName("sessionid")
	val sessionid: String? = null,

	@SerializedName("login")
	val login: String? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("mailsynclasttime")
	val mailsynclasttime: String? = null
)
