/*
 * Per-item callback that stamps each mail item with the folder id when one is given, plus the user
 * id and the has-more and folder-name values read from the shared Refs when it runs.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.utils.SystemParamsConfig
import kotlin.jvm.internal.Ref

class FetchSMBFromServerSetMailItemFields(
    private val folderId: Long?,
    private val hasMoreMail: Ref.ObjectRef<String>,
    private val folderName: Ref.ObjectRef<String>
) : Function1<MailItemData, Unit> {
    override fun invoke(data: MailItemData) {
        if (folderId != null)
            data.folderid = folderId
        data.userid =  SystemParamsConfig.userId
        data.hasMoreMails = hasMoreMail.element
        data.desfolder = folderName.element

    }
}
