package app.mail.model

import x9.c_2

/**
 * Every property is nullable but has no default, so each one must be passed explicitly, even if
 * only as null. Only id and userid are var and have no c_2 key. The rest are val and keyed by the
 * exact strings given, which mix hyphens, underscores and camel case, so renaming a property must
 * leave its string unchanged. Two keys, idprotect-notification-for-admin and privacypolicy-data,
 * are String; all others are Int.
 */
data class ShowButtonData(
    var id: Long?,

    var userid: Long?,

    @c_2("blocksender")
    val blocksender : Int?,

    @c_2("rcloudpreview")
    val rcloudpreview: Int?,

    @c_2("signature")
    val signature: Int?,

    @c_2("rcloudshareinternal")
    val rcloudshareinternal: Int?,

    @c_2("previewattachment")
    val previewattachment: Int?,

    @c_2("sapablock")
    val sapablock: Int?,

    @c_2("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int?,

    @c_2("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String?,

    @c_2("sharedmailbox_monitor")
    val sharedmailboxMonitor: Int?,

    @c_2("rcloudupload")
    val rcloudupload: Int?,

    @c_2("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int?,

    @c_2("rbolchat")
    val rbolchat: Int?,

    @c_2("rcloudedit")
    val rcloudedit: Int?,

    @c_2("resetpassword")
    val resetpassword: Int?,

    @c_2("downloadattachment")
    val downloadattachment: Int?,

    @c_2("rbolchatdownload")
    val rbolchatdownload: Int?,

    @c_2("conversation")
    val conversation: Int?,

    @c_2("changepassword")
    val changepassword: Int?,

    @c_2("savetorcloud")
    val savetorcloud: Int?,

    @c_2("pullothermails")
    val pullothermails: Int?,

    @c_2("idprotect-notification-for-user")
    val idprotectNotificationForUser: Int?,

    @c_2("composebcc")
    val composebcc: Int?,

    @c_2("save-sent-smtp")
    val saveSentSmtp: Int?,

    @c_2("obdeto")
    val obdeto: Int?,

    @c_2("rbolchatupload")
    val rbolchatupload: Int?,

    @c_2("autoforward")
    val autoforward: Int?,

    @c_2("chat")
    val chat: Int?,

    @c_2("idprotectBypass")
    val idprotectBypass: Int?,

    @c_2("rclouddownload")
    val rclouddownload: Int?,

    @c_2("rbolindividualchat")
    val rbolindividualchat: Int?,

    @c_2("privacypolicy-data")
    val privacypolicyData: String?,

    @c_2("vacationreply")
    val vacationreply: Int?,

    @c_2("savedraft")
    val savedraft: Int?,

    @c_2("rbolchatcreategroup")
    val rbolchatcreategroup: Int?,

    @c_2("rcloudshareexternal")
    val rcloudshareexternal: Int?,

    @c_2("screenshot_mobileapp")
    val screenshot_mobileapp: Int?,

    @c_2("office_openwebview")
    val office_openwebview: Int?,

    @c_2("enablesweepdelete")
    val enablesweepdelete: Int?,

    @c_2("disable_download")
    val disable_download: Int?,

    @c_2("uploadattachment")
    val uploadattachment: Int?
)
