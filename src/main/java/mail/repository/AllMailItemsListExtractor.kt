/*
 * Returns the response's mail item list, which may be null, and writes rmail's hasMoreMails into
 * the shared ref so later steps can read it.
 */
package mail.repository

import app.mail.model.MailItemData
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import kotlin.jvm.internal.Ref

internal class AllMailItemsListExtractor(
    private val hasMoreMails: Ref.ObjectRef<Boolean>
) : (AllMailListResponse) -> MutableList<MailItemData>? {
    override fun invoke(it: AllMailListResponse): MutableList<MailItemData>? {
        // Stores null in the ref when rmail is missing.
        hasMoreMails.element = it.rmail?.hasMoreMails
        return it.mailItem
    }
}
