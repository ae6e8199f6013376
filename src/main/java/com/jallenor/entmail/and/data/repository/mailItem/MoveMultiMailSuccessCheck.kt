/*
 * Succeeds only when rmail.status is "success" in any letter case. A null status gives false, and
 * a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse

object MoveMultiMailSuccessCheck : (MultiActionResponse) -> Boolean {
    override fun invoke(moveMailResponse: MultiActionResponse): Boolean {
        return moveMailResponse.rmail!!.status?.lowercase() == "success"
    }
}
