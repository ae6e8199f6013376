/*
 * Gson reads a single optional "id" string into this holder.
 */
package com.jallenor.entmail.and.data.network.response.writeMailDraft

import com.google.gson.annotations.SerializedName

data class Pop3idDetailsItem(
    @field:SerializedName("id")
    val id:String? = null
)
