package com.jallenor.entmail.and.data.network.response.deleteAttachment

import x9.c_2

// Response for delete attachment API
data class DeleteAttachmentResponse(

    @field:c_2("rmail")
    val rmail: Rmail? = null
)
