package com.jallenor.entmail.and.data.network.response.usage

import json.JsonName

/**
 * Sizes and percentages arrive as strings and may be null, so callers parse them. Snake_case keys
 * map to camelCase properties through JsonName.
 */
data class UsageDetails(
    @JsonName("usedspacestr")
    val usedspacestr: String? = null,
    @JsonName("listview")
    val listview: String? = null,
    @JsonName("used_percentage")
    val usedPercentage: String? = null,
    @JsonName("total_size")
    val totalSize: String? = null,
    @JsonName("action")
    val action: String? = null,
    @JsonName("usedspace")
    val usedspace: String? = null,
    @JsonName("total_size_str")
    val totalSizeStr: String? = null,
    @JsonName("sessionid")
    val sessionid: String? = null,
    @JsonName("login")
    val login: String? = null,
    @JsonName("status")
    val status: String? = null
)
