package com.jallenor.entmail.and.data.network.response.calendar

import x9.c_2

/**
 * Every value, including createTime, is a nullable String defaulting to null, so parse it before
 * comparing.
 */
data class Calendar(
    @c_2("eventId")
    val eventId: String? = null,
    @c_2("uid")
    val uid: String? = null,
    @c_2("createTime")
    val createTime: String? = null,
    @c_2("action")
    val action: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("status")
    val status: String? = null
)
