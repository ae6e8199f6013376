/*
 * Gson maps an entry holding one "id" string, which stays null when the key is absent.
 */
package com.jallenor.entmail.and.data.network.response.createFile.forward

import com.google.gson.annotations.SerializedName

data class Pop3idDetailsItem(
    @SerializedName("id")
    val id: String? = null
)
