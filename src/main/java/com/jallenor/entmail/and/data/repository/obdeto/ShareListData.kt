/*
 * Pulls the list of share result rows out of a share list response's rmail body.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.network.response.shareList.ShareListResponse

internal val ShareListData: (ShareListResponse) -> List<ShareResultData> = { it.rmail.shareResultData }
