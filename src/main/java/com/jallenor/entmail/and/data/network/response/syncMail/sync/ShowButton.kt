package com.jallenor.entmail.and.data.network.response.syncMail.sync

import json.JsonName

data class ShowButton(
    @JsonName("blocksender")
    val blocksender: Int? = null,
    @JsonName("rcloudpreview")
    val rcloudpreview: Int? = null,
    @JsonName("screenshot_mobileapp")
    val screenshotMobileapp: Int? = null,
    @JsonName("enablesweepdelete")
    val enablesweepdelete: Any? = null,
    @JsonName("signature")
    val signature: Int? = null,
    @JsonName("rcloudshareinternal")
    val rcloudshareinternal: Int? = null,
    @JsonName("previewattachment")
    val previewattachment: Int? = null,
    @JsonName("sapablock")
    val sapablock: Int? = null,
    @JsonName("disable_download")
    val disableDownload: Int? = null,
    @JsonName("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int? = null,
    @JsonName("quotaEnabled")
    val quotaEnabled: Any? = null,
    @JsonName("minimumpasswordlength")
    val minimumpasswordlength: Int? = null,
    @JsonName("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String? = null,
    @JsonName("sharedmailbox_monitor")
    val sharedmailboxMonitor: Int? = null,
    @JsonName("showwebmsngr")
    val showwebmsngr: Any? = null,
    @JsonName("rcloudupload")
    val rcloudupload: Int? = null,
    @JsonName("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int? = null,
    @JsonName("rbolchat")
    val rbolchat: Int? = null,
    @JsonName("rcloudedit")
    val rcloudedit: Int? = null,
    @JsonName("resetpassword")
    val resetpassword: Int? = null,
    @JsonName("downloadattachment")
    val downloadattachment: Int? = null,
    @JsonName("rbolchatdownload")
    val rbolchatdownload: Int? = null,
    @JsonName("conversation")
    val conversation: Int? = null,
    @JsonName("changepassword")
    val changepassword: Int? = null,
    @JsonName("savetorcloud")
    val savetorcloud: Int? = null,
    @JsonName("pullothermails")
    val pullothermails: Int? = null,
    @JsonName("idprotect-notification-for-user")
    val idprotectNotificationForUser: Int? = null,
    @JsonName("composebcc")
    val composebcc: Int? = null,
    @JsonName("conversationEnabled")
    val conversationEnabled: Any? = null,
    @JsonName("save-sent-smtp")
    val saveSentSmtp: Int? = null,
    @JsonName("obdeto")
    val obdeto: Int? = null,
    @JsonName("rbolchatupload")
    val rbolchatupload: Int? = null,
    @JsonName("autoforward")
    val autoforward: Int? = null,
    @JsonName("chat")
    val chat: Int? = null,
    @JsonName("idprotectBypass")
    val idprotectBypass: Int? = null,
    @JsonName("gabsns")
    val gabsns: Int? = null,
    @JsonName("rclouddownload")
    val rclouddownload: Int? = null,
    @JsonName("rbolindividualchat")
    val rbolindividualchat: Int? = null,
    @JsonName("privacypolicy-data")
    val privacypolicyData: String? = null,
    @JsonName("vacationreply")
    val vacationreply: Int? = null,
    @JsonName("savedraft")
    val savedraft: Int? = null,
    @JsonName("rbolchatcreategroup")
    val rbolchatcreategroup: Int? = null,
    @JsonName("rcloudshareexternal")
    val rcloudshareexternal: Int? = null
)
