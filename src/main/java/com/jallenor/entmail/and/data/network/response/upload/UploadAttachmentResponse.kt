/*
 * Parses the upload response's rmail object directly into the AttachmentsItemData table type.
 */
package com.jallenor.entmail.and.data.network.response.upload

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.google.gson.annotations.SerializedName

data class UploadAttachmentResponse(
    @SerializedName("rmail")
    val rmail: AttachmentsItemData? = null
)
