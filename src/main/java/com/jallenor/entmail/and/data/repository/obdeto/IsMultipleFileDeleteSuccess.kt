/*
 * Succeeds only when rmail.status, lowercased with Locale.ROOT, equals "success"; "Success"
 * passes, and a null rmail or status gives false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import java.util.Locale

internal object IsMultipleFileDeleteSuccess : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean {
        return response.rmail?.status?.lowercase(Locale.ROOT) == "success"
    }
}
