package com.jallenor.entmail.and.data.network.response.deleteFolder

import com.google.gson.annotations.SerializedName

// Response for delete folder API
data class DeleteFolderResponse(

    @field:SerializedName("rmail")
    val rmail: Rmail? = null
)
