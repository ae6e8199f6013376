/*
 * Pulls the recent file list out of a file list response; a null rmail or null recentfiles throws
 * NullPointerException.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object AfterChangeExtractRecentFiles : (FileListResponse) -> List<CloudFileData> {
    override fun invoke(response: FileListResponse): List<CloudFileData> =
        response.rmail?.recentfiles!!
}
