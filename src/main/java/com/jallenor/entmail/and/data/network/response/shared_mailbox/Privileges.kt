package com.jallenor.entmail.and.data.network.response.shared_mailbox

import json.JsonName

/**
 * Each privilege is kept as the raw JSON string, not a Boolean.
 */
data class Privileges(
    @JsonName(value = "move")
    val move: String,
    @JsonName(value = "delete")
    val delete: String,
    @JsonName(value = "respond")
    val respond: String,
    @JsonName(value = "disablebcc")
    val disableBcc: String,
    @JsonName(value = "enforcesendas")
    val enforceSendAs: String
)
