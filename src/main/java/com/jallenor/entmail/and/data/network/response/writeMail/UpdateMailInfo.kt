/*
 * Pairs an old and a new mail ID, both nullable strings read from updatedMailInfo.
 */
package com.jallenor.entmail.and.data.network.response.writeMail

import com.google.gson.annotations.SerializedName

data class UpdateMailInfo(
    @SerializedName("oldMailID")
    val oldMailID: String? = null,
    @SerializedName("newMailID")
    val newMailID: String? = null
)
