/*
 * Carries one batch of changed mails, which Gson parses straight into MailItemData database rows,
 * plus nullable paging fields.
 */
package com.jallenor.entmail.and.data.network.response.multiAction

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.google.gson.annotations.SerializedName

data class DeltaMails(
	@SerializedName("mail")
	val mail: List<MailItemData>? = null,

	@SerializedName("nextfn")
	val nextfn: String? = null,

	@SerializedName("hasMoreMails")
	val hasMoreMails: Boolean? = null
)
