/*
 * Appends each combined result to the shared files list in order; any element that is not a
 * FileListResponse makes the cast throw.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse

internal class MoveMultiFileCollector(private val files: ArrayList<FileListResponse>) : (Array<Any>) -> Unit {
    override fun invoke(results: Array<Any>) {
        results.forEach {
            files.add(it as FileListResponse)
        }
    }
}
