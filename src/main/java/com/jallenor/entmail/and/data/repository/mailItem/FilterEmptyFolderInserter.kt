/*
 * Used as a callback on a folder lookup: when the list it receives is empty, the held folder goes
 * into the caller's list.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData

/**
 * Adds [folder] to [filterInsertFolderList] if the given list is empty
 */
internal class FilterEmptyFolderInserter(
        private val filterInsertFolderList: MutableList<FolderItemData>,
        private val folder: FolderItemData
) : (List<FolderItemData>) -> Unit {

    override fun invoke(
            list: List<FolderItemData>
    ) {

        // A non-empty list changes nothing; each call with an empty list appends again, so the
        // same folder can be added twice.
        if (list.isEmpty()) {
            filterInsertFolderList.add(folder)
        }
    }
}
