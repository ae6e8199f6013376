/*
 * Gson fills these fields from matching JSON keys through the field annotations, leaving absent
 * keys null.
 */
package com.jallenor.entmail.and.data.network.response.markUnread

import com.google.gson.annotations.SerializedName

data class MailItem(
    @field:SerializedName("uidl")
    val uidl: String? = null,

    @field:SerializedName("oldfilename")
    val oldfilename: String? = null,

    @field:SerializedName("changedfilename")
    val changedfilename: String? = null
)
