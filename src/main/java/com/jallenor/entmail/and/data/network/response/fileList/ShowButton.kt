package com.jallenor.entmail.and.data.network.response.fileList

import x9.JsonName

/**
 * Every field defaults to null, so a key absent from the response stays null rather than becoming
 * zero; callers must treat null separately from any number. The annotation strings are the exact
 * response keys, mixing hyphens and underscores, so renaming a property never changes them.
 * idprotectNotificationForAdmin is a String while its user counterpart is an Int.
 */
data class ShowButton(
    @JsonName("blocksender")
    val blocksender: Int? = null,
    @JsonName("rcloudpreview")
    val rcloudpreview: Int? = null,
    @JsonName("signature")
    val signature: Int? = null,
    @JsonName("rcloudshareinternal")
    val rcloudshareinternal: Int? = null,
    @JsonName("previewattachment")
    val previewattachment: Int? = null,
    @JsonName("sapablock")
    val sapablock: Int? = null,
    @JsonName("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int? = null,
    @JsonName("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String? = null,
    @JsonName("rcloudupload")
    val rcloudupload: Int? = null,
    @JsonName("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int? = null,
    @JsonName("rcloudedit")
    val rcloudedit: Int? = null,
    @JsonName("resetpassword")
    val resetpassword: Int? = null,
    @JsonName("downloadattachment")
    val downloadattachment: Int? = null,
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
    @JsonName("obdeto")
    val obdeto: Int? = null,
    @JsonName("autoforward")
    val autoforward: Int? = null,
    @JsonName("chat")
    val chat: Int? = null,
    @JsonName("idprotectBypass")
    val idprotectBypass: Int? = null,
    @JsonName("rclouddownload")
    val rclouddownload: Int? = null,
    @JsonName("vacationreply")
    val vacationreply: Int? = null,
    @JsonName("savedraft")
    val savedraft: Int? = null,
    @JsonName("rcloudshareexternal")
    val rcloudshareexternal: Int? = null
)
