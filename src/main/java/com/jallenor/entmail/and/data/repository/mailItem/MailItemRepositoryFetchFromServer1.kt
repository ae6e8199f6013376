/*
 * Predicate on an all-mail response: true when rmail status lowercases to "success"; a null status
 * gives false, a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import java.util.Locale

internal object MailItemRepositoryFetchFromServer1 : Function1<AllMailListResponse, Boolean> {
    override fun invoke(mailFolderResponse: AllMailListResponse): Boolean {
        return mailFolderResponse.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
