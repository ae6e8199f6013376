package com.jallenor.entmail.and.data.network.response.obdeto_save_attachment

import x9.c_2

/**
 * These are the preview-edit Rmail's fields without modifiedts and ts, but here every one is
 * nullable and defaults to null.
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
