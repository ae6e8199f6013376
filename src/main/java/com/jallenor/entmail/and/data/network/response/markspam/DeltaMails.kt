/*
 * Gson-mapped mail list with a "nextfn" string and hasMoreMails flag; absent keys stay null.
 */
package com.jallenor.entmail.and.data.network.response.markspam

import com.google.gson.annotations.SerializedName

data class DeltaMails(

	@field:SerializedName("mail")
	val mail: List<MailItem?>? = null,

	@field:SerializedName("nextfn")
	val nextfn: String? = null,

	@field:SerializedName("hasMoreMails")
	val hasMoreMails: Boolean? = null
)
