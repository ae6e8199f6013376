/*
 * Holds a set of per-feature values parsed by Gson from a network JSON response, with each
 * property bound to its JSON key through its SerializedName annotation. Every property is nullable
 * and defaults to null, so a key missing from the JSON leaves its property null rather than
 * failing the parse. Callers read the fields directly, and nothing here checks or converts the
 * values.
 */
package com.jallenor.entmail.and.data.network.response.fileList

import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON name is set only by its annotation string, which may use hyphens or
 * underscores, so a Kotlin property can be renamed freely but changing the string breaks the
 * mapping. idprotectNotificationForAdmin is the only String field, while every other field is an
 * Int.
 */
data class ShowButton(
    @SerializedName("blocksender")
    val blocksender: Int? = null,
    @SerializedName("rcloudpreview")
    val rcloudpreview: Int? = null,
    @SerializedName("signature")
    val signature: Int? = null,
    @SerializedName("rcloudshareinternal")
    val rcloudshareinternal: Int? = null,
    @SerializedName("previewattachment")
    val previewattachment: Int? = null,
    @SerializedName("sapablock")
    val sapablock: Int? = null,
    @SerializedName("sharedmailbox-ishandler")
    val sharedmailboxIshandler: Int? = null,
    @SerializedName("idprotect-notification-for-admin")
    val idprotectNotificationForAdmin: String? = null,
    @SerializedName("rcloudupload")
    val rcloudupload: Int? = null,
    @SerializedName("sharedmailbox_isgrantor")
    val sharedmailboxIsgrantor: Int? = null,
    @SerializedName("rcloudedit")
    val rcloudedit: Int? = null,
    @SerializedName("resetpassword")
    val resetpassword: Int? = null,
    @SerializedName("downloadattachment")
    val downloadattachment: Int? = null,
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
    @SerializedName("obdeto")
    val obdeto: Int? = null,
    @SerializedName("autoforward")
    val autoforward: Int? = null,
    @SerializedName("chat")
    val chat: Int? = null,
    @SerializedName("idprotectBypass")
    val idprotectBypass: Int? = null,
    @SerializedName("rclouddownload")
    val rclouddownload: Int? = null,
    @SerializedName("vacationreply")
    val vacationreply: Int? = null,
    @SerializedName("savedraft")
    val savedraft: Int? = null,
    @SerializedName("rcloudshareexternal")
    val rcloudshareexternal: Int? = null
)
