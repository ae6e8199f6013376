/*
 * Gson model holding nullable string values read from the JSON keys "Junk" and "Trash".
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

data class FolderTtls(
    @SerializedName("Junk")
    val junk: String? = null,
    @SerializedName("Trash")
    val trash: String? = null
)
