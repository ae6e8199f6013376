package com.jallenor.entmail.and.data.network.response.globalSearch.result

import x9.c_2

/**
 * Rmail resolves to the class in this result package, not to keyword.Rmail of the same name.
 */
data class GlobalSearchResultResponse(@c_2("rmail")  val rmail: Rmail? = null)
