package com.jallenor.entmail.and.data.network.response.createFile.forward

import x9.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * values, and callers must null-check each one. Counts and sizes such as attachmentscount and
 * maxEachFileSize are held as String, so they need parsing before any arithmetic, and that parse
 * can fail.
 */
data class Rmail(

	@field:c_2("prevmode")
    val prevmode: String? = null,

	@field:c_2("pop3id_details")
    val pop3idDetails: List<Pop3idDetailsItem>? = null,

	@field:c_2("attachments")
    val attachments: List<AttachmentsItem>? = null,

	@field:c_2("mailmime")
    val mailmime: String? = null,

	@field:c_2("signature")
    val signature: String? = null,

	@field:c_2("subject")
    val subject: String? = null,

	@field:c_2("maxparallelpost")
    val maxparallelpost: String? = null,

	@field:c_2("autosavesent")
    val autosavesent: String? = null,

	@field:c_2("login")
    val login: String? = null,

	@field:c_2("compose_key")
    val composeKey: String? = null,

	@field:c_2("action")
    val action: String? = null,

	@field:c_2("autosavedraftpolltime")
    val autosavedraftpolltime: String? = null,

	@field:c_2("issignatureon")
    val issignatureon: String? = null,

	@field:c_2("session_id")
    val sessionId: String? = null,

	@field:c_2("url")
    val url: String? = null,

	@field:c_2("attachmentscount")
    val attachmentscount: String? = null,

	@field:c_2("uploadstatusfrequency")
    val uploadstatusfrequency: String? = null,

	@field:c_2("filename")
    val filename: String? = null,

	@field:c_2("folder")
    val folder: String? = null,

	@field:c_2("maxattachlimit")
    val maxattachlimit: String? = null,

	@field:c_2("max_each_file_size")
    val maxEachFileSize: String? = null,

	@field:c_2("ols")
    val ols: String? = null,

	@field:c_2("selected_sendas_id")
    val selectedSendasId: String? = null,

	@field:c_2("rm")
    val rm: String? = null,

	@field:c_2("msgbody")
    val msgbody: String? = null,

	@field:c_2("inreplyto")
    val inreplyto: String? = null,

	@field:c_2("status")
    val status: String? = null,

	@field:c_2("messageid")
    val messageId: String? = null
)
