package com.jallenor.entmail.and.data.network.response.markspam

import x9.c_2

/**
 * mail and deltaMails are both nullable, so either, both or neither may be present.
 */
data class Rmail(

	@field:c_2("mail")
	val mail: List<MailItem?>? = null,

	@field:c_2("deltaMails")
	val deltaMails: DeltaMails? = null,

	@field:c_2("ols")
	val ols: String? = null,

	@field:c_2("action")
	val action: String? = null,

	@field:c_2("sessionid")
	val sessionid: String? = null,

	@field:c_2("login")
	val login: String? = null,

	@field:c_2("status")
	val status: String? = null,

	@field:c_2("mailsynclasttime")
	val mailsynclasttime: String? = null
)
