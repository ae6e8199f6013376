package com.jallenor.entmail.and.data.network.response.writeMail

import x9.c_2

/**
 * Every field is a nullable String that defaults to null, even size, date and currindex. Callers
 * parse numbers themselves and treat null as absent.
 */
data class NewMailInfo(
    @c_2("date")
    val date: String? = null,
    @c_2("mailtype")
    val mailtype: String? = null,
    @c_2("attachments")
    val attachments: String? = null,
    @c_2("autosaveid")
    val autosaveid: String? = null,
    @c_2("subject")
    val subject: String? = null,
    @c_2("uidl")
    val uidl: String? = null,
    @c_2("currindex")
    val currindex: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("flagreadstatus")
    val flagreadstatus: String? = null,
    @c_2("mailflag")
    val mailflag: String? = null,
    @c_2("pop")
    val pop: String? = null,
    @c_2("flagpop3mail")
    val flagpop3mail: String? = null,
    @c_2("filename")
    val filename: String? = null,
    @c_2("size")
    val size: String? = null,
    @c_2("sender")
    val sender: String? = null
)
