package com.jallenor.entmail.and.data.network.response.invalidSession

import x9.c_2

/**
 * rmail defaults to null, so callers must check it before use.
 */
public data class InvalidSessionResponse(
  @c_2("rmail") public val rmail: Rmail? = null,
)
