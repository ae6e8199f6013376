/*
 * Per-item callback that stamps a mail item with the folder id, the current user id, and the
 * has-more and folder-name values held in the shared Refs at the moment it runs.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.utils.SystemParamsConfig
import kotlin.jvm.internal.Ref

class FetchFromServerSetMailItemFields(
    private val folderId: Long?,
    private val hasMoreMail: Ref.ObjectRef<String>,
    private val folderName: Ref.ObjectRef<String>
) : Function1<MailItemData, Unit> {
    override fun invoke(data: MailItemData) {
        // The if guards only the folderid assignment, so the user id, hasMoreMails and desfolder
        // are set on every call whatever the indentation suggests.
        if (folderId != null)
            data.folderid = folderId
                data.userid =  SystemParamsConfig.userId
                data.hasMoreMails = hasMoreMail.element
                data.desfolder = folderName.element

    }
}
