/*
 * Holds one mail record exchanged as JSON, with Gson's SerializedName annotations mapping
 * lowercase wire keys onto camel-case Kotlin properties. The constructor properties carry the
 * mail's headers, flags and draft state. The attachment list sits in the class body instead. A
 * hand-written toString prints every constructor property under a wire-style label.
 */
package app.mail.model

import com.jallenor.entmail.and.data.network.response.syncMail.sync.AttsItem
import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as mailId, deleteStatus, ckey and smbGrantor, are
 * matched by Gson under their own Kotlin names, so renaming one of them changes which JSON key it
 * reads. chkNotify is read from the return_receipt key. Only mailId, uidl and deleteStatus are
 * declared non-nullable.
 */
data class SharedMailItemData(
    val mailId: Long,
    val userId: Long?,
    val folderId: Long?,
    @SerializedName("date") val date: String?,
    @SerializedName("mailtype") val mailType: String?,
    @SerializedName("attachments") val attachments: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("uidl") val uidl: String,
    @SerializedName("currindex") val currIndex: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("doprefetch") val doPrefetch: String?,
    @SerializedName("flagreadstatus") val flagReadStatus: String?,
    @SerializedName("mailflag") val mailFlag: String?,
    @SerializedName("pop") val pop: String?,
    @SerializedName("fromemail") val fromEmail: String?,
    @SerializedName("flagpop3mail") val flagPop3Mail: String?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("autosaveid") val autoSaveId: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("sender") val sender: String?,
    @SerializedName("replyto") val replyTo: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("htinserttime") val htInsertTime: String?,
    @SerializedName("cclist") val ccList: String?,
    @SerializedName("bcclist") val bccList: String?,
    @SerializedName("tolist") val toList: String?,
    @SerializedName("recipient") val recipient: String?,
    @SerializedName("desfolder") val desFolder: String?,
    val deleteStatus: Int,
    val ckey: String?,
    val draftContent: String?,
    @SerializedName("mail_sensitivity") val mailSensitivity: String?,
    val chkSaveSent: Int?,
    @SerializedName("return_receipt") val chkNotify: Int?,
    @SerializedName("prevmode") val prevMode: String?,
    val smbId: String?,
    val smbGrantor: String?

) {
    // Declared in the body rather than the constructor, so it takes no part in the generated
    // equals, hashCode, copy or componentN functions. Two items that differ only in attachments
    // therefore compare equal, and copy resets this to null. Its value comes from the atts key.
    @SerializedName("atts")
    val attsItems: List<AttsItem>? = null
    // Replaces the generated string form so labels follow the wire keys rather than the property
    // names. For example, mailId appears as id and ccList as cclist. attsItems is not printed.
    override fun toString(): String {
        // draftContent is inserted whole, so the output grows with the length of the draft body.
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
