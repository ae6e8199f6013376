package com.jallenor.entmail.and.data.network.response.deleteFolder

import x9.c_2

// Content of the rmail object in the response
data class Rmail(

    @field:c_2("ref")
    val ref: String? = null,

    @field:c_2("count")
    val count: String? = null,

    @field:c_2("action")
    val action: String? = null,

    @field:c_2("isend")
    val isend: String? = null,

    @field:c_2("lastmailfile")
    val lastmailfile: String? = null,

    @field:c_2("status")
    val status: String? = null
)
