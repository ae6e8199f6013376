/*
 * Unwraps rmail.treeData from a directory response and throws NullPointerException if rmail or
 * treeData is null; ListDirHasTreeData tests the same path.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse

internal object ListDirTreeData : (ListDirectoryResponse) -> List<CloudFolderData> {
    override fun invoke(response: ListDirectoryResponse): List<CloudFolderData> =
        response.rmail?.treeData!!
}
