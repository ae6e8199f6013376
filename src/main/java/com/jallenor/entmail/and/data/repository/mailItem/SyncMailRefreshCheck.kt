/*
 * Predicate over a sync response that looks only at the refreshlist field of rmail.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse

/**
 * Returns true if the response's refreshlist is "0" or empty.
 */
internal object SyncMailRefreshCheck :
    (SyncMailResponse) -> Boolean {

    override fun invoke(
            response: SyncMailResponse
    ): Boolean {

        // A missing rmail makes both terms see null and TextUtils.isEmpty(null) is true, so the
        // check passes; "00" or "1" give false.
        return response.rmail?.refreshlist == "0"
                || TextUtils.isEmpty(response.rmail?.refreshlist)
    }
}
