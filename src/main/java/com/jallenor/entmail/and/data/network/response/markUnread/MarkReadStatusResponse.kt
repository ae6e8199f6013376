/*
 * Wraps the reply's "rmail" object, which stays null when the key is missing.
 */
package com.jallenor.entmail.and.data.network.response.markUnread

import com.google.gson.annotations.SerializedName

data class MarkReadStatusResponse(
    @field:SerializedName("rmail")
    val rmail: Rmail? = null
)
