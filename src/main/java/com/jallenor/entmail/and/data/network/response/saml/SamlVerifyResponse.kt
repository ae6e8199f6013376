/*
 * Top-level Gson model for the SAML verify reply, nesting this package's Rmail under "rmail".
 */
package com.jallenor.entmail.and.data.network.response.saml

import com.google.gson.annotations.SerializedName

data class SamlVerifyResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
