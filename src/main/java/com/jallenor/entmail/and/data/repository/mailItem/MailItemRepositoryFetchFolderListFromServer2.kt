/*
 * Unwraps a folder response into its folder items as an Iterable; a null list throws, which the
 * null check in MailItemRepositoryFetchFolderListFromServer1 can screen out beforehand.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse

internal object MailItemRepositoryFetchFolderListFromServer2 : Function1<FolderResponse, Iterable<FolderItemData>> {
    override fun invoke(mailFolderResponse: FolderResponse): Iterable<FolderItemData> {
        return mailFolderResponse.getFolderItem()!!
    }
}
