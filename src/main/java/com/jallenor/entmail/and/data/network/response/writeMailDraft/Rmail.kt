/*
 * Holds one JSON response about a mail compose or draft, mapped by Gson through the SerializedName
 * keys: the message parts (recipients, subject, body, MIME text), attachment and upload limits,
 * autosave settings, and session and login values. Every property is nullable, so a key absent
 * from the JSON stays null rather than failing. Counts, limits and poll times arrive as strings,
 * and any number conversion is left to the code that reads them.
 */
package com.jallenor.entmail.and.data.network.response.writeMailDraft

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so that keys missing from the JSON leave their null defaults. The two list
 * properties may be null, and any element inside them may also be null.
 */
data class Rmail(
    @SerializedName(value = "prevmode") val prevmode: String? = null,
    @SerializedName(value = "pop3id_details") val pop3idDetails: List<Pop3idDetailsItem?>? = null,
    @SerializedName(value = "attachments") val attachments: List<AttachmentsItem?>? = null,
    @SerializedName(value = "mailmime") val mailmime: String? = null,
    @SerializedName(value = "subject") val subject: String? = null,
    @SerializedName(value = "maxparallelpost") val maxparallelpost: String? = null,
    @SerializedName(value = "autosavesent") val autosavesent: String? = null,
    @SerializedName(value = "login") val login: String? = null,
    @SerializedName(value = "compose_key") val composeKey: String? = null,
    @SerializedName(value = "action") val action: String? = null,
    @SerializedName(value = "autosavedraftpolltime") val autosavedraftpolltime: String? = null,
    @SerializedName(value = "issignatureon") val issignatureon: String? = null,
    @SerializedName(value = "session_id") val sessionId: String? = null,
    @SerializedName(value = "url") val url: String? = null,
    @SerializedName(value = "autosave_id") val autosaveId: String? = null,
    @SerializedName(value = "attachmentscount") val attachmentscount: String? = null,
    @SerializedName(value = "uploadstatusfrequency") val uploadstatusfrequency: String? = null,
    @SerializedName(value = "filename") val filename: String? = null,
    @SerializedName(value = "folder") val folder: String? = null,
    @SerializedName(value = "maxattachlimit") val maxattachlimit: String? = null,
    @SerializedName(value = "max_each_file_size") val maxEachFileSize: String? = null,
    @SerializedName(value = "ols") val ols: String? = null,
    @SerializedName(value = "selected_sendas_id") val selectedSendasId: String? = null,
    @SerializedName(value = "to") val to: String? = null,
    @SerializedName(value = "cc") val cc: String? = null,
    @SerializedName(value = "bcc") val bcc: String? = null,
    @SerializedName(value = "rm") val rm: String? = null,
    @SerializedName(value = "updatedMailInfo") val updatedMailInfo: UpdatedMailInfo? = null,
    @SerializedName(value = "msgbody") val msgbody: String? = null,
    @SerializedName(value = "inreplyto") val inreplyto: String? = null,
    @SerializedName(value = "status") val status: String? = null
)
