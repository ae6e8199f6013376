/*
 * Gson model for the rmail object, holding session and status strings plus an optional nested
 * DeltaMails.
 */
package com.jallenor.entmail.and.data.network.response.move

import com.google.gson.annotations.SerializedName

/**
 * nextfn is read both here and inside DeltaMails; these are separate, independently nullable
 * fields, so callers must choose which to use.
 */
data class Rmail(
    @SerializedName("deltaMails")
    val deltaMails: DeltaMails? = null,
    @SerializedName("nextfn")
    val nextfn: String? = null,
    @SerializedName("ols")
    val ols: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("mailsynclasttime")
    val mailsynclasttime: String? = null
)
