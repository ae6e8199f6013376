/*
 * Wraps the parsed rmail object with a mutable isMailListChange flag that defaults to false.
 */
package com.jallenor.entmail.and.data.network.response.syncMail

import com.google.gson.annotations.SerializedName

data class SyncMailResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null,
    var isMailListChange: Boolean = false,
)
