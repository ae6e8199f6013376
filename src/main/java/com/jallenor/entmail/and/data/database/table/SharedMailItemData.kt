/*
 * Holds one mail item as a mutable record that Gson fills from and writes to JSON, with most keys
 * matching the property names and a few renamed. Properties declared in the class body sit outside
 * the data-class constructor, so equals, hashCode, copy and toString ignore them. flagReadStatus
 * gives an integer read/unread view over the stored flagreadstatus string.
 */
package com.jallenor.entmail.and.data.database.table

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.network.response.syncMail.sync.AttsItem

data class SharedMailItemData(
    var id: Long,
    var userid: Long? = null,
    var folderid: Long? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("mailtype")
    var mailtype: String? = null,
    @SerializedName("attachments")
    var attachments: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("uidl")
    var uidl: String = "",
    @SerializedName("currindex")
    var currindex: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("doprefetch")
    var doprefetch: String? = null,
    @SerializedName("flagreadstatus")
    var flagreadstatus: String? = null,
    @SerializedName("mailflag")
    var mailflag: String? = null,
    @SerializedName("pop")
    var pop: String? = null,
    @SerializedName("fromemail")
    var fromemail: String? = null,
    @SerializedName("flagpop3mail")
    var flagpop3mail: String? = null,
    @SerializedName("filename")
    var filename: String? = null,
    @SerializedName("autosaveid")
    var autosaveid: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("sender")
    var sender: String? = null,
    @SerializedName("replyto")
    var replyto: String? = null,
    @SerializedName("timestamp")
    var timestamp: String? = null,
    @SerializedName("htinserttime")
    val htinserttime: String? = null,
    @SerializedName("cclist")
    var cclist: String? = null,
    @SerializedName("bcclist")
    var bcclist: String? = null,
    @SerializedName("tolist")
    var tolist: String? = null,
    @SerializedName("recipient")
    var recipient: String? = null,
    @SerializedName("desfolder")
    var desfolder: String? = null,
    var deleteStatus: Int = 0,
    val ckey: String? = null,
    var draftContent: String? = null,
    @SerializedName("mail_sensitivity")
    var mailsensitivity : String? = null,
    var chksavesent: Int? = null,
    @SerializedName("return_receipt")
    var chknotify: Int? = null,
    @SerializedName("prevmode")
    var prevmode: String? = null,
    var smbId: String? = null,
    var smbGrantor: String? = null
) {

    // Because this is declared in the body, two items that differ only in their attachment list
    // still compare equal.
    @SerializedName("atts")
    val atts: List<AttsItem>? = null

    // This is a body property, so copy() does not carry it over to the new item.
    var hasMoreMails: String? = null

    @Transient // a view, not mail data: Gson cannot map the view classes, so it skips the field
    var adView: AdManagerAdView? = null

    // Numeric view of flagreadstatus: 1 when read ("1"), otherwise 0
    var flagReadStatus: Int
        get() = if (flagreadstatus == "1") 1 else 0
        set(status) {
            // Any integer is stored as its text, so setting 2 stores "2", and the getter then
            // reads it back as 0.
            flagreadstatus = status.toString()
        }

}
