/*
 * Gson maps the signature reply's top-level "rmail" object onto this wrapper.
 */
package com.jallenor.entmail.and.data.network.response.signature

import com.google.gson.annotations.SerializedName

data class GetSignatureResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
