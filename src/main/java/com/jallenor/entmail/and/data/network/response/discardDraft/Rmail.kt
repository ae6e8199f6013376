/*
 * Maps the rmail object of a discard-draft reply; every value arrives as a nullable string that
 * callers must null-check.
 */
package com.jallenor.entmail.and.data.network.response.discardDraft

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Gson a no-arg constructor, so absent keys stay null.
 */
data class Rmail(

    @field:SerializedName("folder")
    val folder: String? = null,

    @field:SerializedName("deletedMailID")
    val deletedMailID: String? = null,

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
