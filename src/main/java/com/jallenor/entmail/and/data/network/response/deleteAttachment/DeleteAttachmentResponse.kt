package com.jallenor.entmail.and.data.network.response.deleteAttachment

import com.google.gson.annotations.SerializedName

// Response for delete attachment API
data class DeleteAttachmentResponse(

    @field:SerializedName("rmail")
    val rmail: Rmail? = null
)
