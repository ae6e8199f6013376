/*
 * Maps a bulk share response to the list of per-item share results carried inside its rmail body.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ObdeToBulkShareResponse
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult

internal val BulkShareResults: (ObdeToBulkShareResponse) -> List<ShareResult> = { it.rmail.shareResult }
