package com.jallenor.entmail.and.data.network.response.attachment_preview

import x9.c_2

/**
 * rmail defaults to null, so callers must null-check it before reading any attachment field.
 */
data class AttachmentPreviewResponse(
    @c_2("rmail")
    val rmail: Rmail? = null
)
