/*
 * Reports success only when rmail.status, lowercased under Locale.ROOT, is "success"; "SUCCESS"
 * counts, and a null rmail or status counts as failure.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import java.util.Locale

internal object IsFileDeleteSuccess : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean {
        return response.rmail?.status?.lowercase(Locale.ROOT) == "success"
    }
}
