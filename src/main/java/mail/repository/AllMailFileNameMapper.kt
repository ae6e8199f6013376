/*
 * Turns an all-mail response into a result from f_2.L built on rmail's status; rmail must be
 * non-null or this throws.
 */
package mail.repository

import stream.MailItemResult
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.f_2

internal object AllMailFileNameMapper : (AllMailListResponse) -> MailItemResult {
    override fun invoke(it: AllMailListResponse): MailItemResult {
        return f_2.L(it.rmail!!.status)
    }
}
