/*
 * Returns the response's mail items and, as a side effect, stores its hasMoreMails value in the
 * shared Ref so later per-item steps read it; a null value overwrites too.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import kotlin.jvm.internal.Ref

class FetchSMBFromServerMailItems(val hasMoreMail: Ref.ObjectRef<String>) :
    Function1<AllMailListResponse, Iterable<MailItemData>?> {
    override fun invoke(response: AllMailListResponse): Iterable<MailItemData>? {
        hasMoreMail.element = response.rmail?.hasMoreMails
        return response.mailItem

    }
}
