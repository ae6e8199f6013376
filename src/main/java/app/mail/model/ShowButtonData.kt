package app.mail.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable but has no default, so each one must be passed explicitly, even if
 * only as null. Only id and userid are var and have no SerializedName key. The rest are val and keyed by the
 * exact strings given, which mix hyphens, underscores and camel case, so renaming a property must
 * leave its string unchanged. Two keys, idprotect-notification-for-admin and privacypolicy-data,
 * are String; all others are Int.
 */
data class ShowButtonData(
    var id: Long?,

    var userid: Long?,

    @SerializedName("blocksender")
    val blocksender : Int?,

    @SerializedName("rcloudpreview")
    val rcloudpreview: Int?,

    @SerializedName("signature")
    val signature: Int?,

    @SerializedName("rcloudshareinternal")
    val rcloudshareinternal: Int?,

    @SerializedName("previewattachment")
    val previewattachment: Int?,

    @SerializedName("sapablock")
    val sapablock: Int?,

    @SerializedName("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int?,

    @SerializedName("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String?,

    @SerializedName("sharedmailbox_monitor")
    val sharedmailboxMonitor: Int?,

    @SerializedName("rcloudupload")
    val rcloudupload: Int?,

    @SerializedName("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int?,

    @SerializedName("rbolchat")
    val rbolchat: Int?,

    @SerializedName("rcloudedit")
    val rcloudedit: Int?,

    @SerializedName("resetpassword")
    val resetpassword: Int?,

    @SerializedName("downloadattachment")
    val downloadattachment: Int?,

    @SerializedName("rbolchatdownload")
    val rbolchatdownload: Int?,

    @SerializedName("conversation")
    val conversation: Int?,

    @SerializedName("changepassword")
    val changepassword: Int?,

    @SerializedName("savetorcloud")
    val savetorcloud: Int?,

    @SerializedName("pullothermails")
    val pullothermails: Int?,

    @SerializedName("idprotect-notification-for-user")
    val idprotectNotificationForUser: Int?,

    @SerializedName("composebcc")
    val composebcc: Int?,

    @SerializedName("save-sent-smtp")
    val saveSentSmtp: Int?,

    @SerializedName("obdeto")
    val obdeto: Int?,

    @SerializedName("rbolchatupload")
    val rbolchatupload: Int?,

    @SerializedName("autoforward")
    val autoforward: Int?,

    @SerializedName("chat")
    val chat: Int?,

    @SerializedName("idprotectBypass")
    val idprotectBypass: Int?,

    @SerializedName("rclouddownload")
    val rclouddownload: Int?,

    @SerializedName("rbolindividualchat")
    val rbolindividualchat: Int?,

    @SerializedName("privacypolicy-data")
    val privacypolicyData: String?,

    @SerializedName("vacationreply")
    val vacationreply: Int?,

    @SerializedName("savedraft")
    val savedraft: Int?,

    @SerializedName("rbolchatcreategroup")
    val rbolchatcreategroup: Int?,

    @SerializedName("rcloudshareexternal")
    val rcloudshareexternal: Int?,

    @SerializedName("screenshot_mobileapp")
    val screenshot_mobileapp: Int?,

    @SerializedName("office_openwebview")
    val office_openwebview: Int?,

    @SerializedName("enablesweepdelete")
    val enablesweepdelete: Int?,

    @SerializedName("disable_download")
    val disable_download: Int?,

    @SerializedName("uploadattachment")
    val uploadattachment: Int?
)
