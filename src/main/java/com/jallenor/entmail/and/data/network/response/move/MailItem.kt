package com.jallenor.entmail.and.data.network.response.move

import x9.c_2

/**
 * Every field is nullable and defaults to null. Flags and size are Int, but date, timestamp,
 * currindex and doprefetch stay String and need parsing for numeric use.
 */
data class MailItem(
    @c_2("date")
    val date: String? = null,
    @c_2("mailtype")
    val mailtype: Int? = null,
    @c_2("attachments")
    val attachments: String? = null,
    @c_2("subject")
    val subject: String? = null,
    @c_2("uidl")
    val uidl: String? = null,
    @c_2("currindex")
    val currindex: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("doprefetch")
    val doprefetch: String? = null,
    @c_2("flagreadstatus")
    val flagreadstatus: Int? = null,
    @c_2("pop")
    val pop: String? = null,
    @c_2("flagpop3mail")
    val flagpop3mail: Int? = null,
    @c_2("filename")
    val filename: String? = null,
    @c_2("size")
    val size: Int? = null,
    @c_2("sender")
    val sender: String? = null,
    @c_2("timestamp")
    val timestamp: String? = null
)
