/*
 * Holds one mail attachment record read from JSON by Gson. Fields marked with SerializedName take
 * the named key, and displayname and name also accept displayName and actualName as alternates.
 * Unmarked fields such as id, userid, ckey and filename match keys by their own names.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * Keys missing from the JSON therefore keep these defaults, and id and uidl stay non-null.
 */
data class AttachmentsItemData(
    var id: String = "",
    @field:SerializedName("uidl")
    var uidl: String = "",
    var userid: Long? = 0,
    @field:SerializedName("size")
    val size: String? = null,
    @field:SerializedName("inlineimg")
    val inlineimg: String? = null,
    @field:SerializedName("subtype")
    val subtype: String? = null,
    @field:SerializedName(value = "displayname", alternate = ["displayName"])
    var displayname: String? = null,
    @field:SerializedName(value = "name", alternate = ["actualName"])
    var name: String? = null,
    @field:SerializedName("downloadurl")
    val downloadurl: String? = null,
    @field:SerializedName("previewlink")
    val previewlink: String? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("dispositiontype")
    val dispositiontype: String? = null,
    //Extended properties
    @field:SerializedName("msg") val msg: String? = null,
    @field:SerializedName("action") val action: String? = null,
    @field:SerializedName("sessionid") val sessionid: String? = null,
    @field:SerializedName("login") val login: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: String? = null,
    var ckey: String? = null,
    var filename: String? = null
)
