/*
 * Turns a download response into a Flowable that streams the body into a thumbnail file inside
 * tempFile, then emits that file once and completes. requireInside checks the target path before
 * writing. Any IOException is printed and passed to the subscriber as an error.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import android.webkit.MimeTypeMap

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.io.File
import java.io.IOException

import okio.buffer
import okio.sink

import okhttp3.ResponseBody

import retrofit2.Response

class ThumbnailDownloader(
    val fileName: String, private val tempFile: File
) :
    (Response<ResponseBody>) -> @JvmSuppressWildcards Flowable<File> {
    override fun invoke(response: Response<ResponseBody>): Flowable<File> {
        return Flowable.create({ emitter ->
            try {
                val name = fileName.split(".")
                val mime = MimeTypeMap.getSingleton()
                val type = mime.getMimeTypeFromExtension(name[name.size - 1])
                var cacheFile: File?

                cacheFile = requireInside(tempFile, File(tempFile, "thumbnail_$fileName"))

                // Both use blocks close the sink and the response body, even if the copy throws.
                cacheFile.sink().buffer().use { sink ->
                    response.body()!!.use { body -> sink.writeAll(body.source()) }
                }
                emitter.onNext(cacheFile)
                emitter.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                emitter.onError(e)
            }

        }, BackpressureStrategy.BUFFER)
    }

    /**
     * A canonical path must start with the base path plus a separator, or an IOException is
     * thrown.
     */
    private fun requireInside(base: File, file: File): File {
        val basePath = base.canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file name: " + file.name)
        }
        return file
    }
}
