package com.jallenor.entmail.and.data.network.response.writeMail

import x9.c_2

/**
 * Every member defaults to null, so an empty instance is valid. status, login and showCaptcha are
 * held as text, not booleans, and are compared as strings.
 */
data class Rmail(
    @c_2("view")
    val view: String? = null,
    @c_2("showcaptcha")
    val showCaptcha: String? = null,
    @c_2("mailmime")
    val mailMime: String? = null,
    @c_2("uploadstatusfrequency")
    val uploadStatusFrequency: String? = null,
    @c_2("folder")
    val folder: String? = null,
    @c_2("newMailInfo")
    val newMailInfo: NewMailInfo? = null,
    @c_2("updatedMailInfo")
    val updatedMailInfo: UpdateMailInfo? = null,
    @c_2("statusmessage")
    val statusmessage: String? = null,
    @c_2("action")
    val action: String? = null,
    @c_2("login")
    val login: String? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("message")
    val message: String? = null
)
