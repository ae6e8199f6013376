/*
 * Checks an all-mail response for a "success" status, ignoring case; a null status gives false and
 * a null rmail throws.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import java.util.Locale

internal object AllMailSuccessCheck : (AllMailListResponse) -> Boolean {
    override fun invoke(it: AllMailListResponse): Boolean {
        return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
