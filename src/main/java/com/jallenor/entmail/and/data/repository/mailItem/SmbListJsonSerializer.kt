/*
 * Converts a shared-mailbox list response into its JSON string form, creating a new Gson instance
 * on every call.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.google.gson.Gson
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse

/** Serializes the shared-mailbox list response to JSON. */
internal object SmbListJsonSerializer : (SMBListResponse) -> String {
    override fun invoke(response: SMBListResponse): String = Gson().toJson(response)
}
