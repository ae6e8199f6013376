/*
 * Returns the recentfiles list held in a response's rmail; a null rmail or null list throws
 * NullPointerException.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object ExtractRecentFiles : (FileListResponse) -> List<CloudFileData> {
    override fun invoke(response: FileListResponse): List<CloudFileData> =
        response.rmail?.recentfiles!!
}
