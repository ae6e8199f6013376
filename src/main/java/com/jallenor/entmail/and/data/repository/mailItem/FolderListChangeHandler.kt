/*
 * Handles an updated folder list by indexing each folder into the shared map by name, then
 * starting a deletion of non-system folders in the local store that is not awaited, with log lines
 * before and after.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.utils.Logger

class FolderListChangeHandler(
    private val systemFolderList: MutableMap<String, FolderItemData>,
    private val repository: MailItemRepository
) : Function1<List<FolderItemData>, Unit> {
    override fun invoke(list: List<FolderItemData>) {
        Logger.logcatLogger("MailitemRepo", "folderlistChange 1")
        list.forEach {
            // A duplicate name replaces the earlier entry, and a null foldername throws.
            systemFolderList.put(it.foldername!!, it)
        }

        (repository.mLocalDataSource as MailItemLocalDataSource)
            .deleteNonSystemFolders()
            .subscribe()

        // Logged once the delete is subscribed, not necessarily once it has finished.
        Logger.logcatLogger("MailitemRepo", "folderlistChange 2")
    }
}
