/*
 * Wraps a file list in a new FileListResponse whose rmail.recentfiles is that same list.
 * Flowable.just emits this one response and then completes. Because the result is a Publisher, the
 * function has the shape of a flatMap mapper.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.fileList.Rmail
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object SharedByMeToResponse : (List<CloudFileData>) -> Publisher<out FileListResponse> {
    override fun invoke(files: List<CloudFileData>): Publisher<out FileListResponse> =
        Flowable.just(FileListResponse().apply {
            // Only recentfiles is assigned here. Every other field of the response and of Rmail
            // keeps whatever its no-argument constructor sets.
            rmail = Rmail().apply {
                recentfiles = files
            }
        })
}
