/*
 * Gson wrapper for the app-registration reply, reading only its "rmail" object.
 */
package com.jallenor.entmail.and.data.network.response.registerapp

import com.google.gson.annotations.SerializedName

data class RegisterAppResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
