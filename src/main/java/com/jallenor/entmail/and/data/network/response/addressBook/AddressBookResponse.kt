/*
 * Gson model for a response whose JSON body holds one "rmail" object.
 */
package com.jallenor.entmail.and.data.network.response.addressBook

import com.google.gson.annotations.SerializedName

data class AddressBookResponse(
    @SerializedName("rmail")
    val rmail: Rmail
)
