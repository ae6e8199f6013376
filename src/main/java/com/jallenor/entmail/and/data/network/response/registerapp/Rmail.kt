/*
 * Registration payload carrying just a status string, null when the server omits it.
 */
package com.jallenor.entmail.and.data.network.response.registerapp

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("status")
    val status: String? = null
)
