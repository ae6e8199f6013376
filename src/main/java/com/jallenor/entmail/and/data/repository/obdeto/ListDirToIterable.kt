/*
 * Returns the given folder list itself, unchanged and not copied, typed as an Iterable of
 * CloudFolderData.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData

internal object ListDirToIterable : (List<CloudFolderData>) -> Iterable<CloudFolderData> {
    override fun invoke(folders: List<CloudFolderData>): Iterable<CloudFolderData> = folders
}
