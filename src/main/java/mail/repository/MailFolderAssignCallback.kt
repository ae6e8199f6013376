package mail.repository

import app.mail.model.MailDesc
import local.MailItemLocalDataSource

/**
 * Callback invoked when mail list lookup returns results.
 * Sets the file name and return receipt on each mail and updates it.
 *
 * @param fileName The file name to set on the mails
 */
class MailFolderAssignCallback(
    private val fileName: String,
    private val repository: MailItemRepository
) : Function1<List<MailDesc>?, Unit> {

    override fun invoke(mailDescList: List<MailDesc>?) {
        // A null or empty list does nothing.
        if (!mailDescList.isNullOrEmpty()) {
            for (mailDesc in mailDescList) {
                mailDesc.fileName = fileName
                // Every mail gets returnReceipt 2, replacing any earlier value.
                mailDesc.returnReceipt = 2
                val dataSource = repository.localDataSource as MailItemLocalDataSource
                // Each mail is updated on its own, with one call per item.
                dataSource.updateMailDesc(mailDesc)
            }
        }
    }
}
