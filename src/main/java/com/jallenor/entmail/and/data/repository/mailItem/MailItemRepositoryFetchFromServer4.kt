/*
 * Predicate that passes an all-mail response only when its mailItem list is non-null, even if that
 * list is empty.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse

internal object MailItemRepositoryFetchFromServer4 : Function1<AllMailListResponse, Boolean> {
    override fun invoke(mailFolderResponse: AllMailListResponse): Boolean {
        return mailFolderResponse.mailItem != null
    }
}
