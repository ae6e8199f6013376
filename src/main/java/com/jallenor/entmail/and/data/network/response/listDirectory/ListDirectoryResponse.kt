package com.jallenor.entmail.and.data.network.response.listDirectory

import x9.c_2

/**
 * rmail stays null when absent, so callers must null-check it.
 */
public data class ListDirectoryResponse(
  @c_2("rmail") public val rmail: Rmail? = null,
)
