package com.jallenor.entmail.and.data.network.response.markUnread

import com.google.gson.annotations.SerializedName

/**
 * Marking mail read or unread renames its file on the server: each entry of mail gives the old and
 * the new file name.
 */
data class Rmail(
    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("newfilename")
    val newfilename: String? = null,

    @field:SerializedName("refreshlist")
    val refreshlist: String? = null,

    @field:SerializedName("mail")
    val mail: List<MailItem>? = null
)
