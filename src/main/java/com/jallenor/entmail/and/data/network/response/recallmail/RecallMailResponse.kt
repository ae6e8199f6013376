/*
 * Gson model for the recall-mail reply, whose payload is read from the "rmail" key.
 */
package com.jallenor.entmail.and.data.network.response.recallmail

import com.google.gson.annotations.SerializedName

data class RecallMailResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
