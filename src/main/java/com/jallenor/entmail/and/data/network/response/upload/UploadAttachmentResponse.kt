package com.jallenor.entmail.and.data.network.response.upload

import app.mail.model.AttachmentsItemData
import json.JsonName

/**
 * The same "rmail" key is read as AttachmentsItemData here, not as Rmail. It is null when the key
 * is absent.
 */
data class UploadAttachmentResponse(
    @JsonName("rmail")
    val rmail: AttachmentsItemData? = null
)
