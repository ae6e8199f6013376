/*
 * Holds one attachment entry; a stays null when the "a" key is absent.
 */
package com.jallenor.entmail.and.data.network.response.syncMail

import com.google.gson.annotations.SerializedName

data class Att(
    @SerializedName("a") val a: String? = null
)
