/*
 * Predicate that keeps only folder responses whose getFolderItem() is non-null, dropping the rest.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse

internal object FolderHasItemFilter : (FolderResponse) -> Boolean {
    override fun invoke(folderResponse: FolderResponse) = folderResponse.getFolderItem() != null
}
