/*
 * Describes the "rmail" object of a mail sync reply as Gson reads it. Every field is nullable and
 * defaults to null, so any key the server leaves out simply stays null. Counts, flags, times and
 * versions all arrive as strings, and callers must parse them themselves. The mail list, the
 * folder list and show_button are read straight into classes from the database table package.
 */
package com.jallenor.entmail.and.data.network.response.syncMail

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.ShowButtonData

/**
 * Each SerializedName gives the JSON key, and a few property names differ from their keys, such as
 * profileUpdateURL for profile_update_webview_url. Because every parameter has a default, Kotlin
 * also generates a no-argument constructor that Gson can use.
 */
data class Rmail(
    @SerializedName("user_home_number_fallback")
    val userHomeNumberFallback: String? = null,
    @SerializedName("gab_sns_call")
    val gabSnsCall: String? = null,
    @SerializedName("syncts")
    val syncts: String? = null,
    @SerializedName("mail")
    val mail: List<MailItemData>? = null,
    @SerializedName("show_button")
    val showButton: ShowButtonData? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("chatEnabled")
    val chatEnabled: String? = null,
    @SerializedName("versionupdate")
    val versionupdate: String? = null,
    @SerializedName("mobilejsVersion")
    val mobilejsVersion: String? = null,
    @SerializedName("gab_api")
    val gabApi: String? = null,
    @SerializedName("nodeservercount")
    val nodeservercount: String? = null,
    @SerializedName("folder_ttls")
    val folderTtls: FolderTtls? = null,
    @SerializedName("refreshlist")
    val refreshlist: String? = null,
    @SerializedName("jsVersion")
    val jsVersion: String? = null,
    @SerializedName("nextpollsecond")
    val nextpollsecond: String? = null,
    @SerializedName("currtime")
    val currtime: String? = null,
    @SerializedName("caluser")
    val caluser: String? = null,
    @SerializedName("mailcount")
    val mailcount: String? = null,
    @SerializedName("user_home_number")
    val userHomeNumber: String? = null,
    @SerializedName("folder")
    val folder: List<FolderItemData>? = null,
    @SerializedName("domChangeRedUrl")
    val domChangeRedUrl: String? = null,
    @SerializedName("cloud2htmlweb")
    val cloud2htmlweb: String? = null,
    @SerializedName("ols")
    val ols: String? = null,
    @SerializedName("rm")
    val rm: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("cloud2html")
    val cloud2html: String? = null,
    @SerializedName("profile_update_webview_url")
    val profileUpdateURL: String? = null,
    @SerializedName("chpass_webview_url")
    val changePasswordURL: String? = null,
)
