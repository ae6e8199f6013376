/*
 * Holds one parsed server response for a mail folder listing, which Gson fills from JSON through
 * the field-level SerializedName annotations. Most members are nullable Strings, including counts,
 * times and flags, so callers must parse and null-check each value before using it as a number or
 * boolean. Nested data comes through as MailItemData and FolderItemData lists, a ShowButtonData
 * object and a FolderTtls object. The class only carries data and has no methods of its own, so
 * any paging or sync logic that reads these values lives in its callers.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.network.response.syncMail.FolderTtls

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON leaves its property null. The properties id,
 * userid and folderid have no SerializedName, so Gson matches them by their own field names. The
 * property folder is a val, so Kotlin code cannot reassign it, but Gson still sets it by
 * reflection during parsing. As a data class, equals, hashCode and copy cover all of these
 * properties, and the lists are compared by their contents.
 */
data class RalbeNixDetailData(
    var id: Long? = null,
    var userid: Long? = null,
    var folderid: Long? = null,
    @field:SerializedName("mailend")
    var mailend:String ?=null,
    @field:SerializedName("mail")
    var mailData:List<MailItemData> ?=null,
    @field:SerializedName("nextfn")
    var nextfn:String ?=null,
    @field:SerializedName("show_button")
    var showButton:ShowButtonData?=null,
    @field:SerializedName("foldername")
    var foldername:String ?=null,
    @field:SerializedName("sessionid")
    var sessionid: String? = null,
    @field:SerializedName("login")
    var login: String? = null,
    @field:SerializedName("pagenumber")
    var pagenumber: String? = null,
    @field:SerializedName("mailsynclasttime")
    var mailsynclasttime: String? = null,
    @field:SerializedName("lastsynctime")
    var lastsynctime: String? = null,
    @field:SerializedName("prevCount")
    var prevCount: String? = null,
    @field:SerializedName("action")
    var action: String? = null,
    @field:SerializedName("msgcount")
    var msgcount: String? = null,
    @field:SerializedName("sortorder")
    var sortorder: String? = null,
    @field:SerializedName("startcount")
    var startcount: String? = null,
    @field:SerializedName("nextCount")
    var nextCount: String? = null,
    @field:SerializedName("hasMoreMails")
    var hasMoreMails: String? = null,
    @field:SerializedName("displaybulk")
    var displaybulk: String? = null,
    @field:SerializedName("lastCount")
    var lastCount: String? = null,
    @field:SerializedName("els")
    var els: String? = null,
    @field:SerializedName("newmessages")
    var newmessages: String? = null,
    @field:SerializedName("mailstart")
    var mailstart: String? = null,
    @field:SerializedName("cloud2htmlweb")
    var cloud2htmlweb: String? = null,
    @field:SerializedName("ols")
    var ols: String? = null,
    @field:SerializedName("rm")
    var rm: String? = null,
    @field:SerializedName("sortfield")
    var sortfield: String? = null,
    @field:SerializedName("threaded")
    var threaded: String? = null,
    @field:SerializedName("status")
    var status: String? = null,
    @field:SerializedName("msgscreen")
    var msgscreen: String? = null,
    @field:SerializedName("cloud2html")
    var cloud2html: String? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("reason")
    var reason: String? = null,
    @field:SerializedName("user_home_number_fallback")
    var userHomeNumberFallback: String? = null,
    @field:SerializedName("gab_sns_call")
    var gabSnsCall: String? = null,
    @field:SerializedName("syncts")
    var syncts: String? = null,
    @field:SerializedName("chatEnabled")
    var chatEnabled: String? = null,
    @field:SerializedName("versionupdate")
    var versionupdate: String? = null,
    @field:SerializedName("mobilejsVersion")
    var mobilejsVersion: String? = null,
    @field:SerializedName("gab_api")
    var gabApi: String? = null,
    @field:SerializedName("nodeservercount")
    var nodeservercount: String? = null,
    @field:SerializedName("folder_ttls")
    var folderTtls: FolderTtls? = null,
    @field:SerializedName("refreshlist")
    var refreshlist: String? = null,
    @field:SerializedName("jsVersion")
    var jsVersion: String? = null,
    @field:SerializedName("nextpollsecond")
    var nextpollsecond: String? = null,
    @field:SerializedName("currtime")
    var currtime: String? = null,
    @field:SerializedName("caluser")
    var caluser: String? = null,
    @field:SerializedName("mailcount")
    var mailcount: String? = null,
    @field:SerializedName("user_home_number")
    var userHomeNumber: String? = null,
    @field:SerializedName("folder")
    val folder: List<FolderItemData>? = null,
    @field:SerializedName("domChangeRedUrl")
    var domChangeRedUrl:String ?=null,
    @field:SerializedName("profile_update_webview_url")
    var profileUpdateURL:String ?=null,
    @field:SerializedName("chpass_webview_url")
    var changePasswordURL:String ?=null
)
