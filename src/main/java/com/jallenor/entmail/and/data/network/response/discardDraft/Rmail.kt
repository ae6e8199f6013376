package com.jallenor.entmail.and.data.network.response.discardDraft

import x9.c_2

/**
 * Content of the rmail object for discard draft. deletedMailID and status are plain strings, null
 * unless set.
 */
data class Rmail(

    @field:c_2("folder")
    val folder: String? = null,

    @field:c_2("deletedMailID")
    val deletedMailID: String? = null,

    @field:c_2("action")
    val action: String? = null,

    @field:c_2("sessionid")
    val sessionid: String? = null,

    @field:c_2("login")
    val login: String? = null,

    @field:c_2("message")
    val message: String? = null,

    @field:c_2("status")
    val status: String? = null
)
