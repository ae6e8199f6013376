/*
 * Gson wrapper that maps the JSON "rmail" object to an Rmail, leaving it null when absent.
 */
package com.jallenor.entmail.and.data.network.response.attachment_preview

import com.google.gson.annotations.SerializedName

data class AttachmentPreviewResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
