/*
 * Gson maps the top-level "rmail" object here; a missing key leaves it null.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import com.google.gson.annotations.SerializedName

data class GlobalSearchGetKeywordResponse(@SerializedName("rmail")  val rmail: Rmail? = null)
