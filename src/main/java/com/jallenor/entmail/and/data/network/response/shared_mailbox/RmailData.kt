/*
 * Payload of the shared-mailbox reply. Besides the status strings, it maps each key of the JSON
 * "users" object to that key's list of SMBRule entries.
 */
package com.jallenor.entmail.and.data.network.response.shared_mailbox

import com.google.gson.annotations.SerializedName

data class RmailData(
    @SerializedName(value = "action")
    val action: String,
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "access")
    val access: String,
    @SerializedName(value = "users")
    val users: Map<String, List<SMBRule>>

)
