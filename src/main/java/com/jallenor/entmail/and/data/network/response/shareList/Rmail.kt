package com.jallenor.entmail.and.data.network.response.shareList

import json.JsonName
import sharing.ShareResult

/**
 * Payload under "rmail"; JSON key share_result fills shareResultData.
 */
data class Rmail(
    @JsonName(value = "action")
    val action: String,
    @JsonName(value = "login")
    val login: String,
    @JsonName(value = "share_result")
    val shareResultData: List<ShareResult>,
    @JsonName(value = "status")
    val status: String
)
