/*
 * Adds the captured folder to the shared insert list only when the received list is empty; a
 * non-empty list leaves the insert list untouched.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData

class FolderListChangeFilter(
    private val filterInsertFolderList: MutableList<FolderItemData>,
    private val folder: FolderItemData
) : Function1<List<FolderItemData>, Unit> {
    override fun invoke(list: List<FolderItemData>) {
        if (list.isEmpty())
            filterInsertFolderList.add(folder)
    }


}
