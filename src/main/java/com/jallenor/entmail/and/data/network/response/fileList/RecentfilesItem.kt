package com.jallenor.entmail.and.data.network.response.fileList

import x9.c_2

/**
 * Every field is a nullable String, including size, ts and expiry, so values must be null-checked
 * and parsed before use. Only name, link, previewlink, id, type, share and share_email can be
 * reassigned.
 */
data class RecentfilesItem(
    @c_2("tsago")
    val tsago: String? = null,
    @c_2("unsavedtsago")
    val unsavedtsago: String? = null,
    @c_2("size")
    val size: String? = null,
    @c_2("name")
    var name: String? = null,
    @c_2("link")
    var link: String? = null,
    @c_2("previewlink")
    var previewlink: String? = null,
    @c_2("uidl")
    val uidl: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("cls")
    val cls: String? = null,
    @c_2("type")
    var type: String? = null,
    @c_2("parentid")
    val parentid: String? = null,
    @c_2("sysfolder")
    val sysfolder: String? = null,
    @c_2("ts")
    val ts: String? = null,
    @c_2("share")
    var share: String? = null,
    @c_2("share_email")
    var share_email: String? = null,
    @c_2("share_key")
    val share_key: String? = null,
    @c_2("expiry")
    val expiry: String? = null,
    @c_2("owner")
    val owner: String? = null
)
