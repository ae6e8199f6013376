package com.jallenor.entmail.and.data.network.response.deleteFolder

import x9.c_2

// Response for delete folder API
data class DeleteFolderResponse(

    @field:c_2("rmail")
    val rmail: Rmail? = null
)
