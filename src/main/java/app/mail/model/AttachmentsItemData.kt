package app.mail.model

import x9.c_2

/**
 * Every parameter has a default, so the class can be built with no arguments. In that case id and
 * uidl are empty strings and userid is 0 rather than null. Equality and copy cover all fields.
 */
data class AttachmentsItemData(
    var id: String = "",
    @field:c_2("uidl")
    var uidl: String = "",
    var userid: Long? = 0,
    @field:c_2("size")
    val size: String? = null,
    @field:c_2("inlineimg")
    val inlineimg: String? = null,
    @field:c_2("subtype")
    val subtype: String? = null,
    @field:c_2(value = "displayname", alternate = ["displayName"])
    var displayname: String? = null,
    @field:c_2(value = "name", alternate = ["actualName"])
    var name: String? = null,
    @field:c_2("downloadurl")
    val downloadurl: String? = null,
    @field:c_2("previewlink")
    val previewlink: String? = null,
    @field:c_2("type")
    val type: String? = null,
    @field:c_2("dispositiontype")
    val dispositiontype: String? = null,
    //Extended properties
    @field:c_2("msg") val msg: String? = null,
    @field:c_2("action") val action: String? = null,
    @field:c_2("sessionid") val sessionid: String? = null,
    @field:c_2("login") val login: String? = null,
    @field:c_2("message") val message: String? = null,
    @field:c_2("status") val status: String? = null,
    var ckey: String? = null,
    var filename: String? = null
)
