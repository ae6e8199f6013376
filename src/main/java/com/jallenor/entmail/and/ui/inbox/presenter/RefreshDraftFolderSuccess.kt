/*
 * Receives the refreshed draft folder list and discards it without any action.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.FolderItemData

object RefreshDraftFolderSuccess : (List<FolderItemData>) -> Unit {
    override fun invoke(folderItemDataList: List<FolderItemData>) {}
}
