/*
 * Describes one mail attachment both as a Room row keyed by id and as a record parsed by Gson.
 * Fields marked @Ignore are filled from JSON but never stored. displayname and name also accept
 * the keys displayName and actualName, and fields without @SerializedName, like userid, ckey and
 * filename, use their own names as keys.
 */
package com.jallenor.entmail.and.data.database.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson and Room can build an instance when some values are
 * missing.
 */
@Entity
data class AttachmentsItemData(

    @PrimaryKey
    var id: String = "",

    @SerializedName("uidl")
    var uidl: String = "",

    var userid: Long? = 0,

    @SerializedName("size")
    var size: String? = null,

    @SerializedName("inlineimg")
    var inlineimg: String? = null,

    @SerializedName("subtype")
    var subtype: String? = null,

    @SerializedName(
        "displayname", alternate = ["displayName"]
    )
    var displayname: String? = null,

    @SerializedName(
        "name", alternate = ["actualName"]
    )
    var name: String? = null,

    @SerializedName("downloadurl")
    var downloadurl: String? = null,

    @SerializedName("previewlink")
    var previewlink: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("dispositiontype")
    var dispositiontype: String? = null,

    @SerializedName("msg")
    @Ignore
    val msg: String? = null,

    @SerializedName("action")
    @Ignore
    val action: String? = null,

    @SerializedName("sessionid")
    @Ignore
    val sessionid: String? = null,

    @SerializedName("login")
    @Ignore
    val login: String? = null,

    @SerializedName("message")
    @Ignore
    val message: String? = null,

    @SerializedName("status")
    @Ignore
    val status: String? = null,

    var ckey: String? = null,

    var filename: String? = null

)
