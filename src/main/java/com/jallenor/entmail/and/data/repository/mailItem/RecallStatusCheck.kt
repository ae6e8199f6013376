package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse

/** Checks whether the server returned "success" in the recall-mail response status field. */
internal object RecallStatusCheck : (RecallMailResponse) -> Boolean {
    /**
     * A null status gives false here. Only a missing rmail throws.
     */
    override fun invoke(response: RecallMailResponse): Boolean =
        response.rmail!!.status?.lowercase() == "success"
}
