package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * Every field is nullable with a null default, so MailItem() is valid. Size, flags and read status
 * are Strings, and need parsing and null checks before use.
 */
data class MailItem(
    @c_2("date")
    val date: String? = null,
    @c_2("htinserttime")
    val htinserttime: String? = null,
    @c_2("subject")
    val subject: String? = null,
    @c_2("mailflag")
    val mailflag: String? = null,
    @c_2("uidl")
    val uidl: String? = null,
    @c_2("cclist")
    val cclist: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("flagreadstatus")
    val flagreadstatus: String? = null,
    @c_2("filename")
    val filename: String? = null,
    @c_2("size")
    val size: String? = null,
    @c_2("sender")
    val sender: String? = null,
    @c_2("recipient")
    val recipient: String? = null,
    @c_2("desfolder")
    val desfolder: String? = null,
    @c_2("atts")
    val atts: List<AttsItem>? = null
)
