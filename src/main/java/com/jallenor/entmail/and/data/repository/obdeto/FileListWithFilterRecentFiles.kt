/*
 * Unwraps rmail.recentfiles and throws NullPointerException when rmail or the list is null;
 * FileListWithFilterHasRecentFiles tests the same path.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object FileListWithFilterRecentFiles : (FileListResponse) -> List<CloudFileData> {
    override fun invoke(response: FileListResponse): List<CloudFileData> = response.rmail?.recentfiles!!
}
