package com.jallenor.entmail.and.data.network.response.usage

import com.google.gson.annotations.SerializedName

/**
 * Sizes and percentages arrive as strings and may be null, so callers parse them. Snake_case keys
 * map to camelCase properties through SerializedName.
 */
data class UsageDetails(
    @SerializedName("usedspacestr")
    val usedspacestr: String? = null,
    @SerializedName("listview")
    val listview: String? = null,
    @SerializedName("used_percentage")
    val usedPercentage: String? = null,
    @SerializedName("total_size")
    val totalSize: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("usedspace")
    val usedspace: String? = null,
    @SerializedName("total_size_str")
    val totalSizeStr: String? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("status")
    val status: String? = null
)
