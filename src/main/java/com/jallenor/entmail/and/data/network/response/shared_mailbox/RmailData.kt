package com.jallenor.entmail.and.data.network.response.shared_mailbox

import json.JsonName

/**
 * users maps each key to its list of SMBRule entries.
 */
data class RmailData(
    @JsonName(value = "action")
    val action: String,
    @JsonName(value = "status")
    val status: String,
    @JsonName(value = "access")
    val access: String,
    @JsonName(value = "users")
    val users: Map<String, List<SMBRule>>

)
