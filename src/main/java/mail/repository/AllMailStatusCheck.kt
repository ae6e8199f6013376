/*
 * Accepts an all-mail response only when rmail's status equals "success" in any letter case; rmail
 * must be non-null.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import java.util.Locale

internal object AllMailStatusCheck : (AllMailListResponse) -> Boolean {
    override fun invoke(it: AllMailListResponse): Boolean {
        // A null status yields false, and "SUCCESS" or "Success" yield true.
        return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
