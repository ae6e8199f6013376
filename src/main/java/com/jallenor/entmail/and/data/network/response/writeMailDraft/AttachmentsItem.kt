package com.jallenor.entmail.and.data.network.response.writeMailDraft

import x9.c_2

/**
 * Size and inline flag are kept as strings; every field is nullable and defaults to null.
 */
data class AttachmentsItem(
    @field:c_2("storedfilename")
    val storedfilename: String? = null,
    @field:c_2("originalfilename")
    val originalfilename: String? = null,
    @field:c_2("displayname")
    val displayname: String? = null,
    @field:c_2("attachsizeinbyte")
    val attachsizeinbyte: String? = null,
    @field:c_2("isinlineimage")
    val isinlineimage: String? = null
)
