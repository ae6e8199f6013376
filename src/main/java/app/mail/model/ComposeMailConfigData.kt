/*
 * Holds the compose-mail settings sent by the server and read by Gson. Annotated properties are
 * mapped to their snake_case or lowercase JSON keys. The unannotated id, userid and sendAsList are
 * matched by their property names. Every property is a var, so callers can fill in or change
 * values after parsing.
 */
package app.mail.model

import com.jallenor.entmail.and.data.network.response.composeConfig.Pop3idDetailsItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. As a result,
 * a key missing from the JSON keeps its default: 1 for id and null for everything else. Numeric
 * and flag settings such as maxattachlimit, attachmentscount and issignatureon are typed as
 * String, so callers must parse them and cope with null or non-numeric text.
 */
data class ComposeMailConfigData(
    var id: Long? = 1,
    var userid: Long? = null,
    @SerializedName("pop3id_details")
    var pop3idDetails: List<Pop3idDetailsItem>? = null,
    var sendAsList: String? = null,
    @SerializedName("mailmime")
    var mailmime: String? = null,
    @SerializedName("issignatureon")
    var issignatureon: String? = null,
    @SerializedName("maxparallelpost")
    var maxparallelpost: String? = null,
    @SerializedName("signature")
    var signature: String? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("autosavesent")
    var autosavesent: String? = null,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("compose_key")
    var composeKey: String? = null,
    @SerializedName("attachmentscount")
    var attachmentscount: String? = null,
    @SerializedName("uploadstatusfrequency")
    var uploadstatusfrequency: String? = null,
    @SerializedName("folder")
    var folder: String? = null,
    @SerializedName("maxattachlimit")
    var maxattachlimit: String? = null,
    @SerializedName("max_each_file_size")
    var maxEachFileSize: String? = null,
    @SerializedName("ols")
    var ols: String? = null,
    @SerializedName("selected_sendas_id")
    var selectedSendasId: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("autosavedraftpolltime")
    var autosavedraftpolltime: String? = null,
    @SerializedName("rm")
    var rm: String? = null,
    @SerializedName("msgbody")
    var msgbody: String? = null,
    @SerializedName("status")
    var status: String? = null
)
