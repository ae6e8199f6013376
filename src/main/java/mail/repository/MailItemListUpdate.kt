/*
 * Stamps each mail item in a list with this fileName and, when given, this desFolder, then saves
 * it through the local MailRepository. Null or empty lists do nothing.
 */
package mail.repository

import android.text.TextUtils
import app.mail.model.MailItemData
import app.mail.repository.MailRepository

internal class MailItemListUpdate(
    private val desFolder: String?,
    private val fileName: String?,
    private val repository: MailItemRepository
) : (List<MailItemData>?) -> Unit {
    override fun invoke(mailItems: List<MailItemData>?) {
        if (!mailItems.isNullOrEmpty()) {
            for (k in mailItems) {
                // A null or empty desFolder keeps each item's current folder.
                if (!TextUtils.isEmpty(desFolder)) {
                    k.desFolder = desFolder
                }

                // fileName is always overwritten, so a null here clears the item's value.
                k.fileName = fileName
                (repository.getLocalDataSource() as MailRepository).updateMailItem(k)
            }
        }
    }
}
