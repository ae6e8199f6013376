/*
 * Sets parentId on every recent file in a response, inserts that whole list locally, then re-emits
 * the same response as a one-item stream.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class SetParentAndInsertRecentFiles(
    private val parentId: String,
    private val repository: ObdeToRepository
) : (FileListResponse) -> Publisher<out FileListResponse> {
    override fun invoke(response: FileListResponse): Publisher<out FileListResponse> {
        // The records are changed in place, so the emitted response carries the new parent ids; a
        // null rmail or list throws here.
        response.rmail?.recentfiles!!.forEach { data -> data.parentid = parentId }
        (repository.mLocalDataSource as ObdeToLocalDataSource).insertCloudFileList(response.rmail?.recentfiles!!)
        return Flowable.just(response)
    }
}
