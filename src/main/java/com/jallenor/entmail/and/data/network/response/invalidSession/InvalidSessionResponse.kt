/*
 * Gson maps this response body; a missing "rmail" key leaves rmail null.
 */
package com.jallenor.entmail.and.data.network.response.invalidSession

import com.google.gson.annotations.SerializedName

public data class InvalidSessionResponse(
  @SerializedName("rmail") public val rmail: Rmail? = null,
)
