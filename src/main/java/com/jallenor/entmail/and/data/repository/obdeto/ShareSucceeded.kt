/*
 * Reports a single share response as succeeded when its rmail status is "success", ignoring case.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse

internal val ShareSucceeded: (ShareResponse) -> Boolean = { it.rmail!!.status!!.lowercase() == "success" }
