/*
 * Holds one parsed mail-list sync response, plus the user and folder it belongs to, as a single
 * mutable Kotlin object. Gson fills each property from the JSON key named in its @SerializedName,
 * and nested objects go into MailItemData, FolderItemData, ShowButtonData and FolderTtls. Most
 * values stay as Strings, even counts, flags and times such as msgcount, hasMoreMails or
 * nextpollsecond, so callers must parse them and cope with null or non-numeric text. The
 * properties id, userid and folderid have no annotation, so Gson matches JSON keys with those
 * exact names, and the caller can also set them after parsing.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.network.response.syncMail.FolderTtls

/**
 * Every constructor parameter defaults to null. Kotlin therefore also emits a no-argument
 * constructor, which Gson uses, so any key missing from the JSON stays null rather than failing.
 * For example, {"msgcount":"25"} gives msgcount "25" with every other property null. Since this is
 * a data class, equals, hashCode, copy and toString cover all of these properties, including both
 * lists. The property folder is a val, so it can only be changed through copy or by Gson's
 * reflection, while the others can be reassigned directly.
 */
data class RalbeNixDetailData(
    var id: Long? = null,
    var userid: Long? = null,
    var folderid: Long? = null,

    @SerializedName("mailend")
    var mailend: String? = null,


    @SerializedName("mail")
    var mailData: List<MailItemData>? = null,


    @SerializedName("nextfn")
    var nextfn: String? = null,

    @SerializedName("show_button")
    var showButton: ShowButtonData? = null,

    @SerializedName("foldername")
    var foldername: String? = null,

    @SerializedName("sessionid")
    var sessionid: String? = null,

    @SerializedName("login")
    var login: String? = null,

    @SerializedName("pagenumber")
    var pagenumber: String? = null,

    @SerializedName("mailsynclasttime")
    var mailsynclasttime: String? = null,

    @SerializedName("lastsynctime")
    var lastsynctime: String? = null,

    @SerializedName("prevCount")
    var prevCount: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("msgcount")
    var msgcount: String? = null,

    @SerializedName("sortorder")
    var sortorder: String? = null,

    @SerializedName("startcount")
    var startcount: String? = null,

    @SerializedName("nextCount")
    var nextCount: String? = null,

    @SerializedName("hasMoreMails")
    var hasMoreMails: String? = null,

    @SerializedName("displaybulk")
    var displaybulk: String? = null,

    @SerializedName("lastCount")
    var lastCount: String? = null,

    @SerializedName("els")
    var els: String? = null,

    @SerializedName("newmessages")
    var newmessages: String? = null,

    @SerializedName("mailstart")
    var mailstart: String? = null,

    @SerializedName("cloud2htmlweb")
    var cloud2htmlweb: String? = null,

    @SerializedName("ols")
    var ols: String? = null,

    @SerializedName("rm")
    var rm: String? = null,

    @SerializedName("sortfield")
    var sortfield: String? = null,

    @SerializedName("threaded")
    var threaded: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("msgscreen")
    var msgscreen: String? = null,

    @SerializedName("cloud2html")
    var cloud2html: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("user_home_number_fallback")
    var userHomeNumberFallback: String? = null,

    @SerializedName("gab_sns_call")
    var gabSnsCall: String? = null,

    @SerializedName("syncts")
    var syncts: String? = null,

    @SerializedName("chatEnabled")
    var chatEnabled: String? = null,

    @SerializedName("versionupdate")
    var versionupdate: String? = null,

    @SerializedName("mobilejsVersion")
    var mobilejsVersion: String? = null,

    @SerializedName("gab_api")
    var gabApi: String? = null,

    @SerializedName("nodeservercount")
    var nodeservercount: String? = null,

    @SerializedName("folder_ttls")
    var folderTtls: FolderTtls? = null,

    @SerializedName("refreshlist")
    var refreshlist: String? = null,

    @SerializedName("jsVersion")
    var jsVersion: String? = null,

    @SerializedName("nextpollsecond")
    var nextpollsecond: String? = null,

    @SerializedName("currtime")
    var currtime: String? = null,

    @SerializedName("caluser")
    var caluser: String? = null,

    @SerializedName("mailcount")
    var mailcount: String? = null,

    @SerializedName("user_home_number")
    var userHomeNumber: String? = null,

    @SerializedName("folder")
    val folder: List<FolderItemData>? = null,

    @SerializedName("domChangeRedUrl")
    var domChangeRedUrl: String? = null,

    @SerializedName("profile_update_webview_url")
    var profileUpdateURL: String? = null,

    @SerializedName("chpass_webview_url")
    var changePasswordURL: String? = null,
)
