package com.jallenor.entmail.and.data.network.response.discardDraft

import x9.c_2

/**
 * Response for discard draft API. rmail defaults to null, so check it before use.
 */
data class DiscardDraftResponse(

    @field:c_2("rmail")
    val rmail: Rmail? = null
)
