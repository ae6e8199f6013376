/*
 * Holds the rmail object Gson reads from a delete-attachment reply, with each key kept as a
 * nullable string.
 */
package com.jallenor.entmail.and.data.network.response.deleteAttachment

import com.google.gson.annotations.SerializedName

/**
 * SerializedName targets the backing field because Gson reflects on fields, not on constructor
 * parameters.
 */
data class Rmail(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("action")
    val action: String? = null,

    @field:SerializedName("sessionid")
    val sessionid: String? = null,

    @field:SerializedName("login")
    val login: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
