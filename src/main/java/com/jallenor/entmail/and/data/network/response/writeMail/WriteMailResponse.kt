/*
 * Top-level wrapper whose only field, rmail, stays null if the JSON lacks that key.
 */
package com.jallenor.entmail.and.data.network.response.writeMail

import com.google.gson.annotations.SerializedName

data class WriteMailResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
