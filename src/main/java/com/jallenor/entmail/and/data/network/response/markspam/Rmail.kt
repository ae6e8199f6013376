/*
 * Gson-mapped body nested in MarkSpamResponse: a MailItem list, a DeltaMails object and several
 * plain string fields. List elements are nullable, so JSON null entries are kept, and every field
 * defaults to null.
 */
package com.jallenor.entmail.and.data.network.response.markspam

import com.google.gson.annotations.SerializedName

data class Rmail(

	@field:SerializedName("mail")
	val mail: List<MailItem?>? = null,

	@field:SerializedName("deltaMails")
	val deltaMails: DeltaMails? = null,

	@field:SerializedName("ols")
	val ols: String? = null,

	@field:SerializedName("action")
	val action: String? = null,

	@field:SerializedName("sessionid")
	val sessionid: String? = null,

	@field:SerializedName("login")
	val login: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("mailsynclasttime")
	val mailsynclasttime: String? = null
)
