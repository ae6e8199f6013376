/*
 * Checks status against "success" ignoring case, but throws NullPointerException when rmail or
 * status is null instead of returning false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal object MoveFileStatusIsSuccess : (FileListResponse) -> Boolean {
    override fun invoke(response: FileListResponse): Boolean =
        response.rmail!!.status!!.lowercase() == "success"
}
