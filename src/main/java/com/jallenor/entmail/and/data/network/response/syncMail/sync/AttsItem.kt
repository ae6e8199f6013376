/*
 * Gson model for a single attachment entry, read from the JSON key "a".
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

data class AttsItem(
    @SerializedName("a")
    val A: String? = null
)
