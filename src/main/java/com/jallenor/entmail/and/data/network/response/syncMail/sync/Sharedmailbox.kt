/*
 * Holds the nested sharedmailbox object, keeping access as a nullable String.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

data class Sharedmailbox(
    @field:SerializedName("access")
    val access: String? = null
)
