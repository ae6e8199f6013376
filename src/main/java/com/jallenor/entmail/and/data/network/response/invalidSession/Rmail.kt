/*
 * Holds four optional strings read by Gson from an "rmail" JSON object; any key absent from the
 * JSON leaves its field null.
 */
package com.jallenor.entmail.and.data.network.response.invalidSession

import com.google.gson.annotations.SerializedName

public data class Rmail(
  @SerializedName("reason") public val reason: String? = null,
  @SerializedName("message") public val message: String? = null,
  @SerializedName("login") public val login: String? = null,
  @SerializedName("status") public val status: String? = null,
)
