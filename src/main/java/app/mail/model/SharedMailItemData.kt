package app.mail.model

import com.jallenor.entmail.and.data.network.response.syncMail.sync.AttsItem
import x9.c_2

data class SharedMailItemData(
    val mailId: Long,
    val userId: Long?,
    val folderId: Long?,
    @c_2("date") val date: String?,
    @c_2("mailtype") val mailType: String?,
    @c_2("attachments") val attachments: String?,
    @c_2("subject") val subject: String?,
    @c_2("uidl") val uidl: String,
    @c_2("currindex") val currIndex: String?,
    @c_2("type") val type: String?,
    @c_2("doprefetch") val doPrefetch: String?,
    @c_2("flagreadstatus") val flagReadStatus: String?,
    @c_2("mailflag") val mailFlag: String?,
    @c_2("pop") val pop: String?,
    @c_2("fromemail") val fromEmail: String?,
    @c_2("flagpop3mail") val flagPop3Mail: String?,
    @c_2("filename") val filename: String?,
    @c_2("autosaveid") val autoSaveId: String?,
    @c_2("size") val size: String?,
    @c_2("sender") val sender: String?,
    @c_2("replyto") val replyTo: String?,
    @c_2("timestamp") val timestamp: String?,
    @c_2("htinserttime") val htInsertTime: String?,
    @c_2("cclist") val ccList: String?,
    @c_2("bcclist") val bccList: String?,
    @c_2("tolist") val toList: String?,
    @c_2("recipient") val recipient: String?,
    @c_2("desfolder") val desFolder: String?,
    val deleteStatus: Int,
    val ckey: String?,
    val draftContent: String?,
    @c_2("mail_sensitivity") val mailSensitivity: String?,
    val chkSaveSent: Int?,
    @c_2("return_receipt") val chkNotify: Int?,
    @c_2("prevmode") val prevMode: String?,
    val smbId: String?,
    val smbGrantor: String?

) {
    /**
     * Declared in the body, so this is left out of equals, hashCode, componentN and the overridden
     * toString. copy() always gives null here.
     */
    @c_2("atts")
    val attsItems: List<AttsItem>? = null
    override fun toString(): String {
        return "SharedMailItemData(" +
                "id=$mailId, " +
                "userid=$userId, " +
                "folderid=$folderId, " +
                "date=$date, " +
                "mailtype=$mailType, " +
                "attachments=$attachments, " +
                "subject=$subject, " +
                "uidl=$uidl, " +
                "currindex=$currIndex, " +
                "type=$type, " +
                "doprefetch=$doPrefetch, " +
                "flagreadstatus=$flagReadStatus, " +
                "mailflag=$mailFlag, " +
                "pop=$pop, " +
                "fromemail=$fromEmail, " +
                "flagpop3mail=$flagPop3Mail, " +
                "filename=$filename, " +
                "autosaveid=$autoSaveId, " +
                "size=$size, " +
                "sender=$sender, " +
                "replyto=$replyTo, " +
                "timestamp=$timestamp, " +
                "htinserttime=$htInsertTime, " +
                "cclist=$ccList, " +
                "bcclist=$bccList, " +
                "tolist=$toList, " +
                "recipient=$recipient, " +
                "desfolder=$desFolder, " +
                "deleteStatus=$deleteStatus, " +
                "ckey=$ckey, " +
                "draftContent=$draftContent, " +
                "mailsensitivity=$mailSensitivity, " +
                "chksavesent=$chkSaveSent, " +
                "chknotify=$chkNotify, " +
                "prevmode=$prevMode, " +
                "smbId=$smbId, " +
                "smbGrantor=$smbGrantor" +
                ")"
    }
}
