/*
 * Holds one mail message's details as Gson reads them from JSON: each annotated property takes the
 * value of the JSON key named in its @SerializedName. Almost every value, counts and indexes
 * included (msgcount, index, startcount), is kept as a String, so callers must parse numbers
 * themselves. Only return_receipt, mail_preFetch and userid are numeric.
 */
package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can build the object through it, and keys missing from the JSON leave uidl as "" and
 * mail_preFetch as 0 instead of null. mailContentPath, userid and mail_preFetch carry no
 * annotation, so Gson matches them by their own field names. pop3idDetails is private and typed
 * List<*>, so its element types come from whatever the JSON holds. Being a data class, equality
 * and hashCode cover all these properties, and most are var, so they can change after parsing.
 */
data class MailDescData(

    @SerializedName("uidl")
    var uidl: String = "",
    var mailContentPath : String? = null,
    @SerializedName("date")
    var date: String? = null,

    @SerializedName("msgbodythreaded")
    var msgbodythreaded: String? = null,

    @SerializedName("pop3id_details")
    private var pop3idDetails : List<*>? = null,

    @SerializedName("bcc")
    var bcc: String? = null,

    @SerializedName(value = "attachments")
    val attachments: List<AttachmentsItemData>? = null,

    @SerializedName(value ="subject")
    var subject: String? = null,

    @SerializedName(value ="foldername")
    var foldername: String? = null,

    @SerializedName(value ="messageid")
    var messageid: String? = null,

    @SerializedName(value ="sessionid")
    var sessionid: String? = null,

    @SerializedName(value ="login")
    var login: String? = null,

    @SerializedName(value ="mailsynclasttime")
    var mailsynclasttime: String? = null,

    @SerializedName(value ="fromemail")
    var fromemail: String? = null,

    @SerializedName(value ="iscalendar")
    var iscalendar: String? =null,

    @SerializedName(value ="returnpath")
    var returnpath: String? = null,

    @SerializedName(value ="replyto")
    var replyto: String? = null,

    @SerializedName(value ="action")
    var action: String? = null,

    @SerializedName(value ="msgcount")
    var msgcount: String? = null,

    @SerializedName(value ="sortorder")
    var sortorder: String? = null,

    @SerializedName(value ="startcount")
    var startcount: String? = null,

    @SerializedName(value ="previndex")
    var previndex: String? = null,

    @SerializedName(value ="cc")
    var cc: String? = null,

    @SerializedName(value ="displaybulk")
    var displaybulk: String? = null,

    @SerializedName(value ="newfilename")
    var newfilename: String? = null,

    @SerializedName(value ="showimageslink")
    var showimageslink: String? = null,

    @SerializedName(value ="index")
    var index: String? = null,

    @SerializedName(value ="msgid")
    var msgid: String? = null,

    @SerializedName(value ="fromname")
    var fromname: String? = null,

    @SerializedName(value ="mailcount")
    var mailcount: String? = null,

    @SerializedName(value ="existattachment")
    var existattachment: String? = null,

    @SerializedName(value ="nxtindex")
    var nxtindex: String? = null,

    @SerializedName(value ="filename")
    var filename: String? = null,

    @SerializedName(value ="sender")
    var sender: String? = null,

    @SerializedName(value ="ols")
    var ols: String? = null,

    @SerializedName(value ="selected_sendas_id")
    var selectedSendasId: String? = null,

    @SerializedName(value ="recipient")
    var recipient: String? = null,

    @SerializedName(value ="sortfield")
    var sortfield: String? = null,

    @SerializedName(value ="msgbody")
    var msgbody: String? = null,

    var userid: Long? = null,

    @SerializedName(value ="status")
    var status: String? = null,

    @SerializedName(value ="smb_onbehalf")
    var smb_onbehalf: String? = null,

    @SerializedName(value ="mailrecall")
    var mailrecall: String? = null,

    @SerializedName(value ="return_receipt")
    var return_receipt: Int? = null,

    @SerializedName(value ="mail_sensitivity")
    var mail_sensitivity: String? = null,

    var mail_preFetch: Int? = 0,

    @SerializedName("nliframeurl")
    var nliframeurl: String? = null
)
