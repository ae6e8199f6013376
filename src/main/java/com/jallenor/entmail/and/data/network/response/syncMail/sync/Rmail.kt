/*
 * Holds a parsed sync response that Gson fills from JSON by matching each key in @SerializedName
 * to its field. Nested objects such as ShowButton, FolderTtls and Sharedmailbox, and the mail and
 * folder lists, are parsed into their own classes. Every scalar value is kept as a String, so
 * callers must parse counts, times or flags themselves.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor; Gson calls
 * it, and any key missing from the JSON stays null. Elements of mail may also be null. folderTree
 * is typed List<Any?>, so Gson fills it with generic maps, lists, strings, doubles or booleans
 * rather than a model class.
 */
data class Rmail(
    @field:SerializedName("user_home_number_fallback")
    val userHomeNumberFallback: String? = null,

    @field:SerializedName("gab_sns_call")
    val gabSnsCall: String? = null,

    @field:SerializedName("syncts")
    val syncts: String? = null,

    @field:SerializedName("mail")
    val mail: List<MailItem?>? = null,

    @field:SerializedName("show_button")
    val showButton: ShowButton? = null,

    @field:SerializedName("folderTree")
    val folderTree: List<Any?>? = null,

    @field:SerializedName("sessionid")
    val sessionid: String? = null,

    @field:SerializedName("chatEnabled")
    val chatEnabled: String? = null,

    @field:SerializedName("sharedmailbox")
    val sharedmailbox: Sharedmailbox? = null,

    @field:SerializedName("versionupdate")
    val versionupdate: String? = null,

    @field:SerializedName("mobilejsVersion")
    val mobilejsVersion: String? = null,

    @field:SerializedName("gab_api")
    val gabApi: String? = null,

    @field:SerializedName("nodeservercount")
    val nodeservercount: String? = null,

    @field:SerializedName("folder_ttls")
    val folderTtls: FolderTtls? = null,

    @field:SerializedName("refreshlist")
    val refreshlist: String? = null,

    @field:SerializedName("jsVersion")
    val jsVersion: String? = null,

    @field:SerializedName("nextpollsecond")
    val nextpollsecond: String? = null,

    @field:SerializedName("currtime")
    val currtime: String? = null,

    @field:SerializedName("caluser")
    val caluser: String? = null,

    @field:SerializedName("mailcount")
    val mailcount: String? = null,

    @field:SerializedName("user_home_number")
    val userHomeNumber: String? = null,

    @field:SerializedName("folder")
    val folder: List<FolderItem>? = null,

    @field:SerializedName("domChangeRedUrl")
    val domChangeRedUrl: String? = null,

    @field:SerializedName("cloud2htmlweb")
    val cloud2htmlweb: String? = null,

    @field:SerializedName("ols")
    val ols: String? = null,

    @field:SerializedName("rm")
    val rm: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("cloud2html")
    val cloud2html: String? = null
)
