/*
 * Describes one country entry with a code and its display form, both nullable.
 */
package com.jallenor.entmail.and.data.network.response.profileInfo

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code")
    val code: String?,
    @SerializedName("codeDisplay")
    val codeDisplay: String?
)
