/*
 * Reports a bulk share response as succeeded when its rmail status is "success", ignoring letter
 * case.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ObdeToBulkShareResponse

internal val BulkShareSucceeded: (ObdeToBulkShareResponse) -> Boolean = { it.rmail!!.status!!.lowercase() == "success" }
