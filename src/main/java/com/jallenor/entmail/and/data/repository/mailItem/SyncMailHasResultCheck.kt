package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse

/**
 * Returns true if the response contains an rmail object.
 */
internal object SyncMailHasResultCheck :
        (SyncMailResponse) -> Boolean {

    override fun invoke(
            response: SyncMailResponse
    ): Boolean {

        // Only presence is tested, so an rmail with a failed status still returns true.
        return response.rmail != null
    }
}
