/*
 * Predicate that passes a stored folder list only when it holds at least one item; an empty list
 * yields false.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData

internal object MailItemRepositoryFetchFolderListFromDb1 : Function1<List<FolderItemData>, Boolean> {
    override fun invoke(folderList: List<FolderItemData>): Boolean {
        return folderList.isNotEmpty()
    }
}
