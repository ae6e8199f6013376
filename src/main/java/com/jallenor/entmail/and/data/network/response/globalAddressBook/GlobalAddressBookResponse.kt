/*
 * Top-level Gson wrapper for the address book reply, holding its payload under the rmail key.
 */
package com.jallenor.entmail.and.data.network.response.globalAddressBook

import com.google.gson.annotations.SerializedName

data class GlobalAddressBookResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
