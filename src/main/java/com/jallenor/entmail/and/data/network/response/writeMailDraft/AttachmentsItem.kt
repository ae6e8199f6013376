/*
 * Gson fills these nullable String fields from the JSON keys named in each SerializedName
 * annotation.
 */
package com.jallenor.entmail.and.data.network.response.writeMailDraft

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null, and size and inline flag
 * arrive as text.
 */
data class AttachmentsItem(
    @field:SerializedName("storedfilename")
    val storedfilename: String? = null,
    @field:SerializedName("originalfilename")
    val originalfilename: String? = null,
    @field:SerializedName("displayname")
    val displayname: String? = null,
    @field:SerializedName("attachsizeinbyte")
    val attachsizeinbyte: String? = null,
    @field:SerializedName("isinlineimage")
    val isinlineimage: String? = null
)
