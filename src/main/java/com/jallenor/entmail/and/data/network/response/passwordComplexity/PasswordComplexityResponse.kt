/*
 * Models a password-rules reply whose rules sit under an rmail object.
 */
package com.jallenor.entmail.and.data.network.response.passwordComplexity

import com.google.gson.annotations.SerializedName

data class PasswordComplexityResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
