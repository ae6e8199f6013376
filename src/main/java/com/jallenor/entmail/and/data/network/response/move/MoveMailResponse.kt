/*
 * Top-level Gson model in which the whole response body sits under the rmail key.
 */
package com.jallenor.entmail.and.data.network.response.move

import com.google.gson.annotations.SerializedName

data class MoveMailResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
