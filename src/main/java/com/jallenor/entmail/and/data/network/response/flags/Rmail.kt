/*
 * Gson maps the JSON keys newfilename, status and message onto three non-nullable String
 * properties.
 */
package com.jallenor.entmail.and.data.network.response.flags

import com.google.gson.annotations.SerializedName

data class Rmail(
    @field:SerializedName("newfilename")
    val newfilename: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("message")
    val message: String
)
