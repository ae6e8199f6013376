/*
 * True only when rmail.treeData exists and has at least one folder; a null rmail or treeData gives
 * false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse

internal object ListDirHasTreeData : (ListDirectoryResponse) -> Boolean {
    override fun invoke(response: ListDirectoryResponse): Boolean =
        response.rmail?.treeData?.isNotEmpty() == true
}
