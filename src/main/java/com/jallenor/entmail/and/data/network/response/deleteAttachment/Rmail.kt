package com.jallenor.entmail.and.data.network.response.deleteAttachment

import x9.c_2

/**
 * Content of the rmail object for delete attachment. Every field is a nullable String defaulting
 * to null, so callers must null-check.
 */
data class Rmail(

    @field:c_2("msg")
    val msg: String? = null,

    @field:c_2("name")
    val name: String? = null,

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
