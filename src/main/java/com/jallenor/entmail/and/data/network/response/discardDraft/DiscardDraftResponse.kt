/*
 * Wraps the discard-draft reply; a missing rmail key leaves rmail null.
 */
package com.jallenor.entmail.and.data.network.response.discardDraft

import com.google.gson.annotations.SerializedName

data class DiscardDraftResponse(

    @field:SerializedName("rmail")
    val rmail: Rmail? = null
)
