/*
 * Returns the given share result list unchanged, typed as an Iterable.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData

internal val ShareResultDataIterable: (List<ShareResultData>) -> Iterable<ShareResultData> = { it }
