/*
 * True only when rmail.status lowercased under Locale.ROOT is "success", so case is ignored; a
 * null rmail or status gives false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import java.util.Locale

internal object IsFolderDeleteSuccess : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean {
        return response.rmail?.status?.lowercase(Locale.ROOT) == "success"
    }
}
