/*
 * True only if rmail holds a non-empty recentfiles list; a null rmail, null list or empty list
 * gives false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object AfterChangeHasRecentFiles : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean =
        !response.rmail?.recentfiles.isNullOrEmpty()
}
