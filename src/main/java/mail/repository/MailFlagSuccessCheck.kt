/*
 * Accepts a mail flag response when rmail's status is "success" in any letter case, lowercased
 * with Locale.ROOT.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import java.util.Locale

internal object MailFlagSuccessCheck : (MailFlagResponse) -> Boolean {
    override fun invoke(it: MailFlagResponse): Boolean {
        return it.rmail.status.lowercase(Locale.ROOT) == "success"
    }
}
