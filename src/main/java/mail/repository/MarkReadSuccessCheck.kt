/*
 * Accepts a mark-read response whose status equals "success" in any case; rmail must not be null.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import java.util.Locale

internal object MarkReadSuccessCheck : (MarkReadStatusResponse) -> Boolean {
    override fun invoke(it: MarkReadStatusResponse): Boolean {
        // A null status gives false.
        return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
