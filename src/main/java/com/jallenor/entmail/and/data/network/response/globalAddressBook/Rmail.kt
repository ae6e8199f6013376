/*
 * Payload of the address book reply: action and status strings plus the entry list read from the
 * gab key.
 */
package com.jallenor.entmail.and.data.network.response.globalAddressBook

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("gab")
    val gab: List<GabItem>? = null,
    @SerializedName("status")
    val status: String? = null
)
