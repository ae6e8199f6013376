/*
 * Permission flags attached to each shared-mailbox rule, each kept as the server's raw string.
 * Gson maps lowercase JSON keys such as "disablebcc" onto camel-case properties.
 */
package com.jallenor.entmail.and.data.network.response.shared_mailbox

import com.google.gson.annotations.SerializedName

data class Privileges(
    @SerializedName(value = "move")
    val move: String,
    @SerializedName(value = "delete")
    val delete: String,
    @SerializedName(value = "respond")
    val respond: String,
    @SerializedName(value = "disablebcc")
    val disableBcc: String,
    @SerializedName(value = "enforcesendas")
    val enforceSendAs: String
)
