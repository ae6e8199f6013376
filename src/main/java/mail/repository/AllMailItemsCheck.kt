/*
 * True when the all-mail response has a mail item list, even if that list is empty.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse

internal object AllMailItemsCheck : (AllMailListResponse) -> Boolean {
    override fun invoke(it: AllMailListResponse): Boolean = it.mailItem != null
}
