/*
 * Top-level Gson wrapper for the shared-mailbox list reply, with its RmailData under "rmail".
 */
package com.jallenor.entmail.and.data.network.response.shared_mailbox

import com.google.gson.annotations.SerializedName

data class SMBListResponse(
    @SerializedName(value = "rmail")
    val rmail: RmailData
)
