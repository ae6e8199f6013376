/*
 * Gson fills a MailItem list plus nextfn and hasMoreMails; any key missing from the JSON stays
 * null.
 */
package com.jallenor.entmail.and.data.network.response.move

import com.google.gson.annotations.SerializedName

data class DeltaMails(
    @SerializedName("mail")
    val mail: List<MailItem>? = null,
    @SerializedName("nextfn")
    val nextfn: String? = null,
    @SerializedName("hasMoreMails")
    val hasMoreMails: Boolean? = null
)
