/*
 * Maps the capitalized Junk and Trash JSON keys to optional strings, which stay null when a key is
 * absent.
 */
package com.jallenor.entmail.and.data.network.response.syncMail

import com.google.gson.annotations.SerializedName

data class FolderTtls(
    @SerializedName("Junk") val junk: String? = null,
    @SerializedName("Trash") val trash: String? = null
)
