/*
 * Gson maps one attachment entry of a JSON response onto this class, keeping every field as a
 * nullable string.
 */
package com.jallenor.entmail.and.data.network.response.createFile.forward

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null, and the size and inline flag stay unparsed text.
 */
data class AttachmentsItem(
    @SerializedName("storedfilename")
    val storedfilename: String? = null,
    @SerializedName("originalfilename")
    val originalfilename: String? = null,
    @SerializedName("displayname")
    val displayname: String? = null,
    @SerializedName("isinlineimage")
    val isinlineimage: String? = null,
    @SerializedName("attachsizeinbyte")
    val attachsizeinbyte: String? = null
)
