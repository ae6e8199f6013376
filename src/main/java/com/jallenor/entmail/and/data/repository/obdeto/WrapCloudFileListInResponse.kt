/*
 * Wraps a cloud file list in a new FileListResponse whose rmail holds it as recentfiles, emitted
 * as a one-item stream.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.fileList.Rmail
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object WrapCloudFileListInResponse : (List<CloudFileData>) -> Publisher<out FileListResponse> {
    override fun invoke(files: List<CloudFileData>): Publisher<out FileListResponse> {
        return Flowable.just(
            FileListResponse().apply {
                this.rmail = Rmail().apply {
                    // Only recentfiles is set; every other field keeps whatever default Rmail and
                    // FileListResponse give it.
                    this.recentfiles = files
                }
            }
        )
    }
}
