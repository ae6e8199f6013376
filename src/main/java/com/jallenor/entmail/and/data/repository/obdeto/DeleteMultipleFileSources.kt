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
    override fun invoke(it: FileListResponse): Publisher<out String> {
        // Deletes nodeId locally once for each entry in idList. Each result is ignored, and
        // nothing here waits for it.
        idList.forEach { _ ->
            (repository.mLocalDataSource as ObdeToLocalDataSource).deleteCloudFile(nodeId).subscribe()
        }
        // Throws NullPointerException when rmail or its message is null.
        return Flowable.just(it.rmail?.message!!)
    }
}
