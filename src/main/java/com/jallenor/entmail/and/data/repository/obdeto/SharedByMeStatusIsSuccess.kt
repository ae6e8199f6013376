/*
 * Matches status against "success" case-insensitively, so "Success" passes; a null rmail or status
 * gives false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object SharedByMeStatusIsSuccess : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean = response.rmail?.status?.lowercase() == "success"
}
