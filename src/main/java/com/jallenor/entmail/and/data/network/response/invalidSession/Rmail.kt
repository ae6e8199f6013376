package com.jallenor.entmail.and.data.network.response.invalidSession

import x9.c_2

/**
 * Shares its name with the listDirectory Rmail; importing both needs an alias.
 */
public data class Rmail(
  @c_2("reason") public val reason: String? = null,
  @c_2("message") public val message: String? = null,
  @c_2("login") public val login: String? = null,
  @c_2("status") public val status: String? = null,
)
