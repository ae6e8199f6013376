package com.jallenor.entmail.and.data.network.response.obdeto_upload

import x9.c_2

/**
 * Every field is a nullable String defaulting to null, so absent keys leave null, and sizes and
 * ids stay text rather than numbers.
 */
data class Rmail(
    @c_2("attach_type")
    val attachType: String? = null,
    @c_2("attach_uidl")
    val attachUidl: String? = null,
    @c_2("attach_url")
    val attachUrl: String? = null,
    @c_2("attach_id")
    val attachId: String? = null,
    @c_2("attach_sizeformated")
    val attachSizeformated: String? = null,
    @c_2("link")
    val link: String? = null,
    @c_2("sessionid")
    val sessionid: String? = null,
    @c_2("login")
    val login: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("attach_size")
    val attachSize: String? = null,
    @c_2("attach_filename")
    val attachFilename: String? = null,
    @c_2("attach_parentid")
    val attachParentid: String? = null,
    @c_2("action")
    val action: String? = null,
    @c_2("status")
    val status: String? = null
)
