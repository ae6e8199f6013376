/*
 * Recall result fields, each nullable and left null when its JSON key is absent from the reply.
 */
package com.jallenor.entmail.and.data.network.response.recallmail

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("newfilename")
    val newfilename: String? = null,
    @SerializedName("uidl")
    val uidl: String? = null,
    @SerializedName("status")
    val status: String? = null
)
