/*
 * Holds one flat JSON object from a sync response as a Kotlin value, with Gson filling each
 * property from the key named in its @SerializedName annotation rather than from the property
 * name. That mapping is what lets keys with hyphens, such as "save-sent-smtp", or with underscores
 * bind to camel-case Kotlin properties. The type holds no behavior and no shared state, so callers
 * only read the properties after Gson builds it. A key that is absent or JSON null leaves its
 * property null.
 */
package com.jallenor.entmail.and.data.network.response.syncMail.sync

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses before it sets the fields it finds. Int? properties accept JSON numbers, and Gson also
 * parses numeric strings such as "1"; a non-numeric string fails deserialization. The four Any?
 * properties take whatever JSON type arrives: a number becomes a Double (1 reads as 1.0), a
 * boolean a Boolean, a string a String, and an object a map. Readers must therefore check the
 * runtime type before comparing.
 */
data class ShowButton(
    @SerializedName("blocksender")
    val blocksender: Int? = null,
    @SerializedName("rcloudpreview")
    val rcloudpreview: Int? = null,
    @SerializedName("screenshot_mobileapp")
    val screenshotMobileapp: Int? = null,
    @SerializedName("enablesweepdelete")
    val enablesweepdelete: Any? = null,
    @SerializedName("signature")
    val signature: Int? = null,
    @SerializedName("rcloudshareinternal")
    val rcloudshareinternal: Int? = null,
    @SerializedName("previewattachment")
    val previewattachment: Int? = null,
    @SerializedName("sapablock")
    val sapablock: Int? = null,
    @SerializedName("disable_download")
    val disableDownload: Int? = null,
    @SerializedName("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int? = null,
    @SerializedName("quotaEnabled")
    val quotaEnabled: Any? = null,
    @SerializedName("minimumpasswordlength")
    val minimumpasswordlength: Int? = null,
    @SerializedName("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String? = null,
    @SerializedName("sharedmailbox_monitor")
    val sharedmailboxMonitor: Int? = null,
    @SerializedName("showwebmsngr")
    val showwebmsngr: Any? = null,
    @SerializedName("rcloudupload")
    val rcloudupload: Int? = null,
    @SerializedName("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int? = null,
    @SerializedName("rbolchat")
    val rbolchat: Int? = null,
    @SerializedName("rcloudedit")
    val rcloudedit: Int? = null,
    @SerializedName("resetpassword")
    val resetpassword: Int? = null,
    @SerializedName("downloadattachment")
    val downloadattachment: Int? = null,
    @SerializedName("rbolchatdownload")
    val rbolchatdownload: Int? = null,
    @SerializedName("conversation")
    val conversation: Int? = null,
    @SerializedName("changepassword")
    val changepassword: Int? = null,
    @SerializedName("savetorcloud")
    val savetorcloud: Int? = null,
    @SerializedName("pullothermails")
    val pullothermails: Int? = null,
    @SerializedName("idprotect-notification-for-user")
    val idprotectNotificationForUser: Int? = null,
    @SerializedName("composebcc")
    val composebcc: Int? = null,
    @SerializedName("conversationEnabled")
    val conversationEnabled: Any? = null,
    @SerializedName("save-sent-smtp")
    val saveSentSmtp: Int? = null,
    @SerializedName("obdeto")
    val obdeto: Int? = null,
    @SerializedName("rbolchatupload")
    val rbolchatupload: Int? = null,
    @SerializedName("autoforward")
    val autoforward: Int? = null,
    @SerializedName("chat")
    val chat: Int? = null,
    @SerializedName("idprotectBypass")
    val idprotectBypass: Int? = null,
    @SerializedName("gabsns")
    val gabsns: Int? = null,
    @SerializedName("rclouddownload")
    val rclouddownload: Int? = null,
    @SerializedName("rbolindividualchat")
    val rbolindividualchat: Int? = null,
    @SerializedName("privacypolicy-data")
    val privacypolicyData: String? = null,
    @SerializedName("vacationreply")
    val vacationreply: Int? = null,
    @SerializedName("savedraft")
    val savedraft: Int? = null,
    @SerializedName("rbolchatcreategroup")
    val rbolchatcreategroup: Int? = null,
    @SerializedName("rcloudshareexternal")
    val rcloudshareexternal: Int? = null
)
