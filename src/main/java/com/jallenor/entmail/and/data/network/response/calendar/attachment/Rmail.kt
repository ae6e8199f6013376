package com.jallenor.entmail.and.data.network.response.calendar.attachment

import x9.c_2

/**
 * Every field, including size, is a String, so callers must parse size before any arithmetic.
 */
data class Rmail(
    @c_2("action")
    val action: String,
    @c_2("actualName")
    val actualName: String,
    @c_2("displayName")
    val displayName: String,
    @c_2("login")
    val login: String,
    @c_2("message")
    val message: String,
    @c_2("msg")
    val msg: String,
    @c_2("sessionid")
    val sessionid: String,
    @c_2("size")
    val size: String,
    @c_2("status")
    val status: String
)
