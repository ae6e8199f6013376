package com.jallenor.entmail.and.data.network.response.writeMailDraft

import x9.c_2

/**
 * Every field is nullable and defaults to null, so a missing value stays null and each read needs
 * a null check. Limits and counts such as maxattachlimit, attachmentscount and
 * autosavedraftpolltime are held as strings, so callers must parse them and handle text that isn't
 * a number. In both lists, the list itself and each item may be null.
 */
data class Rmail(
    @c_2(value = "prevmode") val prevmode: String? = null,
    @c_2(value = "pop3id_details") val pop3idDetails: List<Pop3idDetailsItem?>? = null,
    @c_2(value = "attachments") val attachments: List<AttachmentsItem?>? = null,
    @c_2(value = "mailmime") val mailmime: String? = null,
    @c_2(value = "subject") val subject: String? = null,
    @c_2(value = "maxparallelpost") val maxparallelpost: String? = null,
    @c_2(value = "autosavesent") val autosavesent: String? = null,
    @c_2(value = "login") val login: String? = null,
    @c_2(value = "compose_key") val composeKey: String? = null,
    @c_2(value = "action") val action: String? = null,
    @c_2(value = "autosavedraftpolltime") val autosavedraftpolltime: String? = null,
    @c_2(value = "issignatureon") val issignatureon: String? = null,
    @c_2(value = "session_id") val sessionId: String? = null,
    @c_2(value = "url") val url: String? = null,
    @c_2(value = "autosave_id") val autosaveId: String? = null,
    @c_2(value = "attachmentscount") val attachmentscount: String? = null,
    @c_2(value = "uploadstatusfrequency") val uploadstatusfrequency: String? = null,
    @c_2(value = "filename") val filename: String? = null,
    @c_2(value = "folder") val folder: String? = null,
    @c_2(value = "maxattachlimit") val maxattachlimit: String? = null,
    @c_2(value = "max_each_file_size") val maxEachFileSize: String? = null,
    @c_2(value = "ols") val ols: String? = null,
    @c_2(value = "selected_sendas_id") val selectedSendasId: String? = null,
    @c_2(value = "to") val to: String? = null,
    @c_2(value = "cc") val cc: String? = null,
    @c_2(value = "bcc") val bcc: String? = null,
    @c_2(value = "rm") val rm: String? = null,
    @c_2(value = "updatedMailInfo") val updatedMailInfo: UpdatedMailInfo? = null,
    @c_2(value = "msgbody") val msgbody: String? = null,
    @c_2(value = "inreplyto") val inreplyto: String? = null,
    @c_2(value = "status") val status: String? = null
)
