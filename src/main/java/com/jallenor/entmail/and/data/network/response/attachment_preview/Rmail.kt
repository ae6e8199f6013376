/*
 * Holds one attachment-preview result as Gson fills it from the "rmail" JSON object, carrying the
 * attachment's identity, size and location along with session, login and status fields from the
 * same reply.
 */
package com.jallenor.entmail.and.data.network.response.attachment_preview

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so a key missing from the JSON leaves
 * null, and sizes and ids arrive as text that callers must check or parse themselves.
 */
data class Rmail(
    @SerializedName("attach_type")
    val attachType: String? = null,
    @SerializedName("attach_uidl")
    val attachUidl: String? = null,
    @SerializedName("attach_url")
    val attachUrl: String? = null,
    @SerializedName("attach_id")
    val attachId: String? = null,
    @SerializedName("attach_sizeformated")
    val attachSizeformated: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("attach_size")
    val attachSize: String? = null,
    @SerializedName("attach_filename")
    val attachFilename: String? = null,
    @SerializedName("attach_parentid")
    val attachParentid: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("status")
    val status: String? = null
)
