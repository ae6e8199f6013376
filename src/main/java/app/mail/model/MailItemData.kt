package app.mail.model

import com.jallenor.entmail.and.data.network.response.syncMail.sync.AttsItem
import json.JsonName
import sending.SendState

/**
 * uidl is never null and defaults to an empty string; chknotify is read from the return_receipt
 * name.
 */
data class MailItemData(
    var id: Long,
    var userid: Long? = null,
    var folderid: Long? = null,
    @JsonName("date") var date: String? = null,
    @JsonName("mailtype") var mailtype: String? = null,
    @JsonName("attachments") var attachments: String? = null,
    @JsonName("subject") var subject: String? = null,
    @JsonName("uidl") var uidl: String = "",
    @JsonName("currindex") var currindex: String? = null,
    @JsonName("type") var type: String? = null,
    @JsonName("doprefetch") var doprefetch: String? = null,
    @JsonName("flagreadstatus") var flagreadstatus: String? = null,
    @JsonName("mailflag") var mailflag: String? = null,
    @JsonName("pop") var pop: String? = null,
    @JsonName("fromemail") var fromemail: String? = null,
    @JsonName("flagpop3mail") var flagpop3mail: String? = null,
    @JsonName("filename") var filename: String? = null,
    @JsonName("autosaveid") var autosaveid: String? = null,
    @JsonName("size") var size: String? = null,
    @JsonName("sender") var sender: String? = null,
    @JsonName("replyto") var replyto: String? = null,
    @JsonName("timestamp") var timestamp: String? = null,
    @JsonName("htinserttime") val htinserttime: String? = null,
    @JsonName("cclist") var cclist: String? = null,
    @JsonName("bcclist") var bcclist: String? = null,
    @JsonName("tolist") var tolist: String? = null,
    @JsonName("recipient") var recipient: String? = null,
    @JsonName("desfolder") var desfolder: String? = null,
    var deleteStatus: Int = 0,
    val ckey: String? = null,
    var draftContent: String? = null,
    @JsonName("mail_sensitivity") var mailsensitivity: String? = null,
    var chksavesent: Int? = null,
    @JsonName("return_receipt") var chknotify: Int? = null,
    @JsonName("prevmode") var prevmode: String? = null
) {
    // Declared in the body, so attachmentItems, syncToken and sendState are left out of equals,
    // hashCode, copy and toString.
    @JsonName("atts")
    var attachmentItems: List<AttsItem>? = null

    var syncToken: String? = null

    var sendState: SendState? = null

    // Only the exact string "1" reads as 1; null, "0" or any other text reads as 0.
    fun getReadStatusFlag() = if (flagreadstatus == "1") 1 else 0
    // Stores any Int as text, so a value such as 2 later reads back as 0.
    fun setFlagReadStatusValue(status: Int) {
        flagreadstatus = status.toString()
    }

}
