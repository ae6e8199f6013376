package com.jallenor.entmail.and.data.network.response.multiAction

import app.mail.model.MailItemData
import x9.c_2

/**
 * Every field may be null; null hasMoreMails differs from false.
 */
data class DeltaMails(
	@c_2("mail")
	val mail: List<MailItemData>? = null,

	@c_2("nextfn")
	val nextfn: String? = null,

	@c_2("hasMoreMails")
	val hasMoreMails: Boolean? = null
)
