package com.jallenor.entmail.and.data.network.response.shared_mailbox

import json.JsonName

/**
 * isSearchRequired is a String, not a Boolean; its JSON key is camel-case, unlike the others.
 */
data class SMBRule(
    @JsonName(value = "smbid")
    val smbId: String,
    @JsonName(value = "ruletype")
    val ruleType: String,
    @JsonName(value = "rulevalue")
    val ruleValue: RuleValue,
    @JsonName(value = "isSearchRequired")
    val isSearchRequired: String,
    @JsonName(value = "privileges")
    val privileges: Privileges
)
