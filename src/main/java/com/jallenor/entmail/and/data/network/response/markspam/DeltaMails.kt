package com.jallenor.entmail.and.data.network.response.markspam

import x9.c_2

/**
 * All fields default to null, and list entries may be null too.
 */
data class DeltaMails(

	@field:c_2("mail")
	val mail: List<MailItem?>? = null,

	@field:c_2("nextfn")
	val nextfn: String? = null,

	@field:c_2("hasMoreMails")
	val hasMoreMails: Boolean? = null
)
