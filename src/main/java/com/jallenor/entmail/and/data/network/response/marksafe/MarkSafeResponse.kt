package com.jallenor.entmail.and.data.network.response.marksafe

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.network.response.markUnread.Rmail

/**
 * Reply of ajaxprism/handlespam: status and, in mail, the renamed file of the mail marked safe.
 */
data class MarkSafeResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail? = null
)
