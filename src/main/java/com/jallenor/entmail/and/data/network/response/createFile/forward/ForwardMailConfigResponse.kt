/*
 * Gson wraps the response's top-level "rmail" object, which stays null when that key is absent.
 */
package com.jallenor.entmail.and.data.network.response.createFile.forward

import com.google.gson.annotations.SerializedName

data class ForwardMailConfigResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
