/*
 * SAML verification payload of provider, action, type, url and status strings, all nullable and
 * defaulting to null for missing keys.
 */
package com.jallenor.entmail.and.data.network.response.saml

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("status")
    val status: String? = null
)
