package com.jallenor.entmail.and.data.network.response.writeMailDraft

import x9.c_2

/**
 * The id is nullable and defaults to null when not given.
 */
data class Pop3idDetailsItem(
    @field:c_2("id")
    val id:String? = null
)
