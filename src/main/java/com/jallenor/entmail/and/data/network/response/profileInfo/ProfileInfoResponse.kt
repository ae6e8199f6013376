/*
 * Wraps profile data under the rmail key, which is left null when the reply omits it.
 */
package com.jallenor.entmail.and.data.network.response.profileInfo

import com.google.gson.annotations.SerializedName

data class ProfileInfoResponse(
    @SerializedName("rmail")
    val rmail: Rmail? = null
)
