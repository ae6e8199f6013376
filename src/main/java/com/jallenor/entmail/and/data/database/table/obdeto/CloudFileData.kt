/*
 * Holds one cloud file entry read from JSON by Gson, with each annotated property taking the value
 * under its named key; folder_id and userid have no annotation, so Gson matches them by their own
 * property names.
 */
package com.jallenor.entmail.and.data.database.table.obdeto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, leaving absent
 * keys null and id non-null; size and ts stay strings that callers must parse.
 */
data class CloudFileData(
    @SerializedName("id")
    var id: String = "",
    var folder_id: Long? = null,
    var userid: Long? = null,
    @SerializedName("tsago")
    var tsago: String? = null,
    @SerializedName("unsavedtsago")
    var unsavedtsago: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("previewlink")
    var previewlink: String? = null,
    @SerializedName("uidl")
    var uidl: String? = null,
    @SerializedName("cls")
    var cls: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("parentid")
    var parentid: String? = null,
    @SerializedName("sysfolder")
    var sysfolder: String? = null,
    @SerializedName("ts")
    var ts: String? = null,
    @SerializedName("share")
    var share: String? = null,
    @SerializedName("share_email")
    var share_email: String? = null,
    @SerializedName("share_key")
    var share_key: String? = null,
    @SerializedName("expiry")
    var expiry: String? = null,
    @SerializedName("owner")
    var owner: String? = null
)
