/*
 * Returns the given cloud file list itself, unchanged, viewed as an Iterable of the same records.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData

internal object AfterChangeAsIterable : (List<CloudFileData>) -> Iterable<CloudFileData> {
    override fun invoke(files: List<CloudFileData>): Iterable<CloudFileData> = files
}
