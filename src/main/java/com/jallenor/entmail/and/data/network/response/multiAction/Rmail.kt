package com.jallenor.entmail.and.data.network.response.multiAction

import x9.c_2

/**
 * This nextfn is a separate field from deltaMails.nextfn; either may be null and they can differ.
 */
data class Rmail(
	@c_2("deltaMails")
	val deltaMails: DeltaMails? = null,

	@c_2("nextfn")
	val nextfn: String? = null,

	@c_2("ols")
	val ols: String? = null,

	@c_2("action")
	val action: String? = null,

	@c_2("sessionid")
	val sessionid: String? = null,

	@c_2("login")
	val login: String? = null,

	@c_2("message")
	val message: String? = null,

	@c_2("status")
	val status: String? = null,

	@c_2("mailsynclasttime")
	val mailsynclasttime: String? = null
)
