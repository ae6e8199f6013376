package com.jallenor.entmail.and.data.network.response.calendar.readMailAction

import x9.c_2

/**
 * issuccess and status are Strings, not Booleans or numbers, so checks must compare text values.
 */
data class Rmail(
    @c_2("action")
    val action: String,
    @c_2("changedfilename")
    val changedfilename: String,
    @c_2("filename")
    val filename: String,
    @c_2("issuccess")
    val issuccess: String,
    @c_2("login")
    val login: String,
    @c_2("message")
    val message: String,
    @c_2("mode")
    val mode: String,
    @c_2("status")
    val status: String
)
