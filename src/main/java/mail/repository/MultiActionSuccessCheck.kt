/*
 * Accepts a multi-action response only when rmail's status is "success" in any letter case; rmail
 * must be non-null.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import java.util.Locale

internal object MultiActionSuccessCheck : (MultiActionResponse) -> Boolean {
    override fun invoke(it: MultiActionResponse): Boolean {
        // A null status compares unequal, so the check returns false.
        return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
