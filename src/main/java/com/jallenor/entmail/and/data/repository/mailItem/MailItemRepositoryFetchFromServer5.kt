/*
 * Saves the response's hasMoreMails flag into a shared ObjectRef for the caller, then returns its
 * mail items as an Iterable.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import kotlin.jvm.internal.Ref

internal class MailItemRepositoryFetchFromServer5(
    private val hasMoreMail: Ref.ObjectRef<String>
) : Function1<AllMailListResponse, Iterable<MailItemData>> {
    override fun invoke(mailFolderResponse: AllMailListResponse): Iterable<MailItemData> {
        // Written even when null, so a missing rmail or flag clears the earlier value.
        hasMoreMail.element = mailFolderResponse.rmail?.hasMoreMails
        return mailFolderResponse.mailItem
    }
}
