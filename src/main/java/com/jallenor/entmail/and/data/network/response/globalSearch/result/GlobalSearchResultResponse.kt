/*
 * Result-side wrapper: Gson maps the "rmail" key here, leaving the field null when it is absent.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.result

import com.google.gson.annotations.SerializedName

data class GlobalSearchResultResponse(@SerializedName("rmail")  val rmail: Rmail? = null)
