package app.mail.model

import com.jallenor.entmail.and.data.network.response.composeConfig.Pop3idDetailsItem
import x9.c_2

/**
 * Server-provided limits and counts such as maxattachlimit, attachmentscount and
 * autosavedraftpolltime are held as nullable strings, so callers must parse them and handle null
 * or non-numeric text. Only id has a non-null default, so a no-argument instance starts with id 1
 * and everything else null. Being a data class with var properties, mutating a field changes
 * equals and hashCode.
 */
data class ComposeMailConfigData(
    var id: Long? = 1,
    var userid: Long? = null,
    @c_2("pop3id_details")
    var pop3idDetails: List<Pop3idDetailsItem>? = null,
    var sendAsList: String? = null,
    @c_2("mailmime")
    var mailmime: String? = null,
    @c_2("issignatureon")
    var issignatureon: String? = null,
    @c_2("maxparallelpost")
    var maxparallelpost: String? = null,
    @c_2("signature")
    var signature: String? = null,
    @c_2("session_id")
    var sessionId: String? = null,
    @c_2("autosavesent")
    var autosavesent: String? = null,
    @c_2("login")
    var login: String? = null,
    @c_2("url")
    var url: String? = null,
    @c_2("compose_key")
    var composeKey: String? = null,
    @c_2("attachmentscount")
    var attachmentscount: String? = null,
    @c_2("uploadstatusfrequency")
    var uploadstatusfrequency: String? = null,
    @c_2("folder")
    var folder: String? = null,
    @c_2("maxattachlimit")
    var maxattachlimit: String? = null,
    @c_2("max_each_file_size")
    var maxEachFileSize: String? = null,
    @c_2("ols")
    var ols: String? = null,
    @c_2("selected_sendas_id")
    var selectedSendasId: String? = null,
    @c_2("action")
    var action: String? = null,
    @c_2("autosavedraftpolltime")
    var autosavedraftpolltime: String? = null,
    @c_2("rm")
    var rm: String? = null,
    @c_2("msgbody")
    var msgbody: String? = null,
    @c_2("status")
    var status: String? = null
)
