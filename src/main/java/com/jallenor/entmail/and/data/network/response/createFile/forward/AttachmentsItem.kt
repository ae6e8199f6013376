package com.jallenor.entmail.and.data.network.response.createFile.forward

import x9.c_2

/**
 * All fields are nullable text; callers parse attachsizeinbyte and isinlineimage themselves and
 * handle null.
 */
data class AttachmentsItem(
    @c_2("storedfilename")
    val storedfilename: String? = null,
    @c_2("originalfilename")
    val originalfilename: String? = null,
    @c_2("displayname")
    val displayname: String? = null,
    @c_2("isinlineimage")
    val isinlineimage: String? = null,
    @c_2("attachsizeinbyte")
    val attachsizeinbyte: String? = null
)
