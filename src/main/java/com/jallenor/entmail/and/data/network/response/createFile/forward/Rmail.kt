/*
 * Holds one JSON object from a forward-compose response, deserialized by Gson into an immutable
 * data class. Each property is matched to its JSON key through @field:SerializedName, so Kotlin
 * property names can differ from the wire names, as with session_id and sessionId. Every value is
 * nullable, and numeric-looking settings such as maxattachlimit and attachmentscount stay as raw
 * strings that callers must parse themselves.
 */
package com.jallenor.entmail.and.data.network.response.createFile.forward

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor. Gson can use it and then fill fields by reflection, which leaves any key absent
 * from the JSON as null instead of failing.
 */
data class Rmail(

	@field:SerializedName("prevmode")
    val prevmode: String? = null,

	@field:SerializedName("pop3id_details")
    val pop3idDetails: List<Pop3idDetailsItem>? = null,

	@field:SerializedName("attachments")
    val attachments: List<AttachmentsItem>? = null,

	@field:SerializedName("mailmime")
    val mailmime: String? = null,

	@field:SerializedName("signature")
    val signature: String? = null,

	@field:SerializedName("subject")
    val subject: String? = null,

	@field:SerializedName("maxparallelpost")
    val maxparallelpost: String? = null,

	@field:SerializedName("autosavesent")
    val autosavesent: String? = null,

	@field:SerializedName("login")
    val login: String? = null,

	@field:SerializedName("compose_key")
    val composeKey: String? = null,

	@field:SerializedName("action")
    val action: String? = null,

	@field:SerializedName("autosavedraftpolltime")
    val autosavedraftpolltime: String? = null,

	@field:SerializedName("issignatureon")
    val issignatureon: String? = null,

	@field:SerializedName("session_id")
    val sessionId: String? = null,

	@field:SerializedName("url")
    val url: String? = null,

	@field:SerializedName("attachmentscount")
    val attachmentscount: String? = null,

	@field:SerializedName("uploadstatusfrequency")
    val uploadstatusfrequency: String? = null,

	@field:SerializedName("filename")
    val filename: String? = null,

	@field:SerializedName("folder")
    val folder: String? = null,

	@field:SerializedName("maxattachlimit")
    val maxattachlimit: String? = null,

	@field:SerializedName("max_each_file_size")
    val maxEachFileSize: String? = null,

	@field:SerializedName("ols")
    val ols: String? = null,

	@field:SerializedName("selected_sendas_id")
    val selectedSendasId: String? = null,

	@field:SerializedName("rm")
    val rm: String? = null,

	@field:SerializedName("msgbody")
    val msgbody: String? = null,

	@field:SerializedName("inreplyto")
    val inreplyto: String? = null,

	@field:SerializedName("status")
    val status: String? = null,

	@field:SerializedName("messageid")
    val messageId: String? = null
)
