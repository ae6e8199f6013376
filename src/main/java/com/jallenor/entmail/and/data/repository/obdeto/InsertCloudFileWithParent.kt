/*
 * Writes the fixed parentId into each cloud file record in place, then inserts that record through
 * the repository's local data source.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource

internal class InsertCloudFileWithParent(
    private val parentId: String,
    private val repository: ObdeToRepository
) : (CloudFileData) -> Unit {
    override fun invoke(data: CloudFileData) {
        data.apply { this.parentid = parentId }
        (repository.mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(data)
    }
}
