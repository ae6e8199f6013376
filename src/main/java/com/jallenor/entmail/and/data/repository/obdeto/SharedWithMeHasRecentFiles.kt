/*
 * True only when rmail.recentfiles is non-null and non-empty; a null rmail or null list yields
 * false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object SharedWithMeHasRecentFiles : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean = response.rmail?.recentfiles?.isNotEmpty() == true
}
