/*
 * Gson model that wraps the object found under the response's rmail key.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

data class SyncAllMailResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
