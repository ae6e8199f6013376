package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import x9.c_2

/**
 * Rmail defaults to null, so a response without it still builds and callers must null-check before
 * reading results.
 */
data class GlobalSearchGetKeywordResponse(@c_2("rmail")  val rmail: Rmail? = null)
