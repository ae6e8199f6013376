/*
 * Passes only responses whose rmail.status lowercases, under Locale.ROOT, to "success"; "Success"
 * passes, while a null rmail or status fails.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import java.util.Locale

internal object FileListSuccessCheck : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean =
        response.rmail?.status?.lowercase(Locale.ROOT) == "success"
}
