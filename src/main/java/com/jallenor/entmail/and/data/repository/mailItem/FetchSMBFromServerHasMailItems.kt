/*
 * Filter that keeps responses whose mailItem is non-null; an empty but present list still passes.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse

object FetchSMBFromServerHasMailItems : Function1<AllMailListResponse, Boolean> {
    override fun invoke(response: AllMailListResponse): Boolean {
        return (response.mailItem != null)
    }
}
