/*
 * Accepts a move response whose status equals "success" in any case; a null status gives false and
 * a null rmail throws.
 */
package mail.repository

import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import java.util.Locale

internal object MoveMailSuccessCheck : (MoveMailResponse) -> Boolean {
    override fun invoke(it: MoveMailResponse): Boolean {
        return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
