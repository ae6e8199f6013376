package mail.repository

import app.mail.model.AttachmentsItemData
import local.MailItemLocalDataSource

/**
 * Saves the attachments whose names are not in the looked-up list.
 *
 * @param attachments Attachments to save
 */
class NewMailFilter(
    private val attachments: MutableList<AttachmentsItemData>,
    private val repository: MailItemRepository
) : Function1<List<AttachmentsItemData>, Unit> {

    override fun invoke(list: List<AttachmentsItemData>) {
        val map = HashMap<String, AttachmentsItemData>()
        for (attachment in list) {
            // Keys are names only. A null name throws, and a repeated name keeps the last entry.
            map[attachment.name!!] = attachment
        }
        val filtered = filterAttachments(attachments, map)
        // Nothing is saved when every attachment's name is already present.
        if (filtered.isNotEmpty()) {
            (repository.localDataSource as MailItemLocalDataSource).saveAttachments(filtered)
        }
    }

    /**
     * Returns the attachments whose name is not a key of [existingMap].
     */
    private fun filterAttachments(
        attachments: List<AttachmentsItemData>,
        existingMap: HashMap<String, AttachmentsItemData>
    ): MutableList<AttachmentsItemData> {
        val filtered = ArrayList<AttachmentsItemData>()
        for (attachment in attachments) {
            // An attachment with a null name never matches a key, so it is always kept. Duplicates
            // within attachments are all kept.
            if (!existingMap.containsKey(attachment.name)) {
                filtered.add(attachment)
            }
        }
        return filtered
    }
}
