/*
 * Once a move response arrives, moves the mail with this uidl into folder in local storage, then
 * passes the response to f_2.L and returns that.
 */
package mail.repository

import stream.MailItemResult
import app.mail.repository.MailRepository
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import io.reactivex.f_2

internal class MoveMailLocalUpdate(
    private val id: Long,
    private val repository: MailItemRepository,
    private val uidl: String,
    private val folder: String

) : (MoveMailResponse) -> MailItemResult {
    override fun invoke(it: MoveMailResponse): MailItemResult {
        // An id of -1 selects the shared-mail move; -1 is still passed as the id argument.
        if (id == -1L) {
            (repository.getLocalDataSource() as MailRepository).moveSharedMailItem(uidl, folder, id)
        } else {
            (repository.getLocalDataSource() as MailRepository).moveMailItem(uidl, folder, id)

        }
        return f_2.L(it)
    }
}
