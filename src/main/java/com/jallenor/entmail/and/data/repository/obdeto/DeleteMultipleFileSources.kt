/*
 * Turns a file list response into a one-item stream of its rmail message, after starting a local
 * delete for each id in idList.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class DeleteMultipleFileSources(
    private val idList: List<String>,
    private val repository: ObdeToRepository,
    private val nodeId: String
) : (FileListResponse) -> Publisher<out String> {
    override fun invoke(response: FileListResponse): Publisher<out String> {
        // Deletes each entry in idList locally. Each result is ignored, and
        // nothing here waits for it.
        idList.forEach { id ->
            (repository.mLocalDataSource as ObdeToLocalDataSource).deleteCloudFile(id).subscribe()
        }
        // The message is emitted without regard to how the deletes end; a null rmail or null
        // message throws NullPointerException here instead of emitting.
        return Flowable.just(response.rmail?.message!!)
    }
}
