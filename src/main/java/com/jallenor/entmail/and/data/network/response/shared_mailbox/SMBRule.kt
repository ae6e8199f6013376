/*
 * One shared-mailbox rule, made up of its id, its type, match criteria in RuleValue and permission
 * flags in Privileges. isSearchRequired arrives as a string, not a boolean.
 */
package com.jallenor.entmail.and.data.network.response.shared_mailbox

import com.google.gson.annotations.SerializedName

data class SMBRule(
    @SerializedName(value = "smbid")
    val smbId: String,
    @SerializedName(value = "ruletype")
    val ruleType: String,
    @SerializedName(value = "rulevalue")
    val ruleValue: RuleValue,
    @SerializedName(value = "isSearchRequired")
    val isSearchRequired: String,
    @SerializedName(value = "privileges")
    val privileges: Privileges
)
