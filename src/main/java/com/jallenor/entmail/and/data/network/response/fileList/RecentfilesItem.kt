/*
 * Describes one item as Gson reads it from JSON. Every property is a nullable String bound to the
 * key of the same name, so even fields such as size and ts are kept as text.
 */
package com.jallenor.entmail.and.data.network.response.fileList

import com.google.gson.annotations.SerializedName

/**
 * A property stays null when its key is absent. name, link, previewlink, id, type, share and
 * share_email are var, so callers can change them after parsing; the rest are read-only.
 */
data class RecentfilesItem(
    @SerializedName("tsago")
    val tsago: String? = null,
    @SerializedName("unsavedtsago")
    val unsavedtsago: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("previewlink")
    var previewlink: String? = null,
    @SerializedName("uidl")
    val uidl: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("cls")
    val cls: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("parentid")
    val parentid: String? = null,
    @SerializedName("sysfolder")
    val sysfolder: String? = null,
    @SerializedName("ts")
    val ts: String? = null,
    @SerializedName("share")
    var share: String? = null,
    @SerializedName("share_email")
    var share_email: String? = null,
    @SerializedName("share_key")
    val share_key: String? = null,
    @SerializedName("expiry")
    val expiry: String? = null,
    @SerializedName("owner")
    val owner: String? = null
)
