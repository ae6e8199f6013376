/*
 * Returns the draft folder list unchanged, for use where a mapping function is required.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.FolderItemData

object RefreshDraftFolderIdentity : (List<FolderItemData>) -> List<FolderItemData> {

    override fun invoke(folderItemDataList: List<FolderItemData>): List<FolderItemData> {
        return folderItemDataList
    }
}
