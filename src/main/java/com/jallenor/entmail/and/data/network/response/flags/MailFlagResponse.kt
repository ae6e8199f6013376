/*
 * Gson model of a reply whose only top-level field is one rmail object.
 */
package com.jallenor.entmail.and.data.network.response.flags

import com.google.gson.annotations.SerializedName

data class MailFlagResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail
)
