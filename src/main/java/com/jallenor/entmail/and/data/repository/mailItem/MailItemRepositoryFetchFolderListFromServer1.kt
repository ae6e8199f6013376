/*
 * Predicate that passes a folder response only when getFolderItem() returns a non-null list,
 * whether or not that list is empty.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse

internal object MailItemRepositoryFetchFolderListFromServer1 : Function1<FolderResponse, Boolean> {
    override fun invoke(folderResponse: FolderResponse): Boolean {
        return folderResponse.getFolderItem() != null
    }
}
