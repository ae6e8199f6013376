/*
 * A read-status change counts as successful only when rmail.status is "success" in any letter
 * case. A null status gives false, and a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse

object MultiChangeReadStatusSuccessCheck : (MarkReadStatusResponse) -> Boolean {
    override fun invoke(markReadStatusResponse: MarkReadStatusResponse): Boolean {
        return markReadStatusResponse.rmail!!.status?.lowercase() == "success"
    }
}
