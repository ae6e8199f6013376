/*
 * Gson maps the compose reply, and rmail stays null when the JSON lacks it.
 */
package com.jallenor.entmail.and.data.network.response.compose

import com.google.gson.annotations.SerializedName

data class ComposeMailResponse(
    @SerializedName("rmail") val rmail: Rmail? = null
)
