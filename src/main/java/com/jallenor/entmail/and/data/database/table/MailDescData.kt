/*
 * Holds one mail message's descriptive fields as a mutable Kotlin data class that Gson fills from,
 * or writes to, JSON, with each annotated property bound to the key named in its SerializedName.
 * Because every constructor parameter has a default, the JVM class also gets a no-argument
 * constructor, so keys absent from the JSON keep their defaults: an empty uidl, a zero
 * mail_preFetch and null for everything else. The three unannotated properties, mailContentPath,
 * userid and mail_preFetch, fall back to Gson's usual rule of using the property's own name as the
 * key. Counts, indexes, flags and dates such as msgcount, index, existattachment and date arrive
 * as strings, so callers must parse them themselves, while return_receipt is the only annotated
 * value typed as an Int.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover every property listed here, and
 * pop3idDetails is a List of Any, so Gson fills it with whatever generic maps, lists, strings or
 * doubles the JSON holds.
 */
data class MailDescData(

    @SerializedName("uidl")
    var uidl: String = "",

    var mailContentPath:String? =null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("msgbodythreaded")
    var msgbodythreaded: String? = null,

    @SerializedName("pop3id_details")
    var pop3idDetails: List<Any>? = null,

    @SerializedName("bcc")
    var bcc: String? = null,

    @SerializedName("attachments")
    var attachments: List<AttachmentsItemData>? = null,

    @SerializedName("subject")
    var subject: String? = null,

    @SerializedName("foldername")
    var foldername: String? = null,

    @SerializedName("messageid")
    var messageid: String? = null,

    @SerializedName("sessionid")
    var sessionid: String? = null,

    @SerializedName("login")
    var login: String? = null,

    @SerializedName("mailsynclasttime")
    var mailsynclasttime: String? = null,

    @SerializedName("fromemail")
    var fromemail: String? = null,

    @SerializedName("iscalendar")
    var iscalendar: String? = null,

    @SerializedName("returnpath")
    var returnpath: String? = null,

    @SerializedName("replyto")
    var replyto: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("msgcount")
    var msgcount: String? = null,

    @SerializedName("sortorder")
    var sortorder: String? = null,

    @SerializedName("startcount")
    var startcount: String? = null,

    @SerializedName("previndex")
    var previndex: String? = null,

    @SerializedName("cc")
    var cc: String? = null,

    @SerializedName("displaybulk")
    var displaybulk: String? = null,

    @SerializedName("newfilename")
    var newfilename: String? = null,

    @SerializedName("showimageslink")
    var showimageslink: String? = null,

    @SerializedName("index")
    var index: String? = null,

    @SerializedName("msgid")
    var msgid: String? = null,

    @SerializedName("fromname")
    var fromname: String? = null,

    @SerializedName("mailcount")
    var mailcount: String? = null,

    @SerializedName("existattachment")
    var existattachment: String? = null,

    @SerializedName("nxtindex")
    var nxtindex: String? = null,

    @SerializedName("filename")
    var filename: String? = null,

    @SerializedName("sender")
    var sender: String? = null,

    @SerializedName("ols")
    var ols: String? = null,

    @SerializedName("selected_sendas_id")
    var selectedSendasId: String? = null,

    @SerializedName("recipient")
    var recipient: String? = null,

    @SerializedName("sortfield")
    var sortfield: String? = null,

    @SerializedName("msgbody")
    var msgbody: String? = null,

    var userid: Long? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("smb_onbehalf")
    var smb_onbehalf: String? = null,

    @SerializedName("mailrecall")
    var mailrecall: String? = null,

    @SerializedName("return_receipt")
    var return_receipt: Int? = null,

    @SerializedName("mail_sensitivity")
    var mail_sensitivity: String? = null,

    var mail_preFetch : Int? = 0,

    @SerializedName("nliframeurl")
    var nliframeurl: String? = null
)
