/*
 * Predicate that returns true exactly when the folder list it receives is empty and does no other
 * check on it.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.database.table.FolderItemData

internal object IsOutboxFolderEmpty : (List<FolderItemData>) -> Boolean {
    override fun invoke(folderList: List<FolderItemData>): Boolean {
        return folderList.isEmpty()
    }
}
