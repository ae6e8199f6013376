package com.jallenor.entmail.and.data.network.response.deleteFolder

import com.google.gson.annotations.SerializedName

// Content of the rmail object in the response
data class Rmail(

    @field:SerializedName("ref")
    val ref: String? = null,

    @field:SerializedName("count")
    val count: String? = null,

    @field:SerializedName("action")
    val action: String? = null,

    @field:SerializedName("isend")
    val isend: String? = null,

    @field:SerializedName("lastmailfile")
    val lastmailfile: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
