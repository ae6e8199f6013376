/*
 * Carries one mail message's fields, nearly all as nullable strings, with @SerializedName naming
 * the JSON key Gson reads and writes. Size, timestamp and the read flag stay strings; only the
 * read flag gets int helpers that convert both ways. The attachment list, sync token and view sit
 * in the class body, not the constructor.
 */
package app.mail.model

import com.jallenor.entmail.and.data.network.response.syncMail.sync.AttsItem
import com.google.gson.annotations.SerializedName
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Only id must be supplied, since every other constructor property has a default. equals,
 * hashCode, toString and copy use these constructor properties alone. chknotify is keyed as
 * return_receipt.
 */
data class MailItemData(
    var id: Long,
    var userid: Long? = null,
    var folderid: Long? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("mailtype") var mailtype: String? = null,
    @SerializedName("attachments") var attachments: String? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("uidl") var uidl: String = "",
    @SerializedName("currindex") var currindex: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("doprefetch") var doprefetch: String? = null,
    @SerializedName("flagreadstatus") var flagreadstatus: String? = null,
    @SerializedName("mailflag") var mailflag: String? = null,
    @SerializedName("pop") var pop: String? = null,
    @SerializedName("fromemail") var fromemail: String? = null,
    @SerializedName("flagpop3mail") var flagpop3mail: String? = null,
    @SerializedName("filename") var filename: String? = null,
    @SerializedName("autosaveid") var autosaveid: String? = null,
    @SerializedName("size") var size: String? = null,
    @SerializedName("sender") var sender: String? = null,
    @SerializedName("replyto") var replyto: String? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("htinserttime") val htinserttime: String? = null,
    @SerializedName("cclist") var cclist: String? = null,
    @SerializedName("bcclist") var bcclist: String? = null,
    @SerializedName("tolist") var tolist: String? = null,
    @SerializedName("recipient") var recipient: String? = null,
    @SerializedName("desfolder") var desfolder: String? = null,
    var deleteStatus: Int = 0,
    val ckey: String? = null,
    var draftContent: String? = null,
    @SerializedName("mail_sensitivity") var mailsensitivity: String? = null,
    var chksavesent: Int? = null,
    @SerializedName("return_receipt") var chknotify: Int? = null,
    @SerializedName("prevmode") var prevmode: String? = null
) {
    // Body properties such as this one are outside equals, so two items that differ only here
    // compare equal, and copy() leaves them null.
    @SerializedName("atts")
    var attachmentItems: List<AttsItem>? = null

    var syncToken: String? = null

    @Transient // a view, not mail data: Gson cannot map the view classes, so it skips the field
    var sendState: AdManagerAdView? = null

    // Only the exact string "1" yields 1; null, "0" or any other text yields 0.
    fun getReadStatusFlag() = if (flagreadstatus == "1") 1 else 0
    // Stores the int as its decimal text, so 1 and 0 round-trip through getReadStatusFlag, while 2
    // becomes "2" and reads back as 0.
    fun setFlagReadStatusValue(status: Int) {
        flagreadstatus = status.toString()
    }

}
