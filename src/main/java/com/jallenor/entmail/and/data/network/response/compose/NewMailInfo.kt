package com.jallenor.entmail.and.data.network.response.compose

import x9.c_2

/**
 * Every field is nullable and defaults to null, so NewMailInfo() is valid; size, date and
 * currindex are Strings and need parsing before use.
 */
data class NewMailInfo(
    @c_2("date") val date: String? = null,
    @c_2("mailtype") val mailtype: String? = null,
    @c_2("attachments") val attachments: String? = null,
    @c_2("autosaveid") val autosaveid: String? = null,
    @c_2("subject") val subject: String? = null,
    @c_2("uidl") val uidl: String? = null,
    @c_2("currindex") val currindex: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("flagreadstatus") val flagreadstatus: String? = null,
    @c_2("pop") val pop: String? = null,
    @c_2("flagpop3mail") val flagpop3mail: String? = null,
    @c_2("filename") val filename: String? = null,
    @c_2("size") val size: String? = null,
    @c_2("sender") val sender: String? = null,
)
