/*
 * Turns a download response into a Flowable that streams the body into a file named fileName
 * inside tempFile, then emits that file once and completes. originalFileName is used only in the
 * debug log line. The target path is checked by requireInside before writing. Any IOException,
 * including a rejected name, is printed and passed to the subscriber as an error.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import android.webkit.MimeTypeMap

import com.jallenor.entmail.and.utils.Logger

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.io.File
import java.io.IOException

import okio.buffer
import okio.sink

import okhttp3.ResponseBody

import retrofit2.Response

class PreviewAttachmentDownloader(
    private val fileName: String, private val tempFile: File,
    private val originalFileName: String
) :
    (Response<ResponseBody>) -> @JvmSuppressWildcards Flowable<File> {
    override fun invoke(response: Response<ResponseBody>): Flowable<File> {
        return Flowable.create({ emitter ->
            try {
                val name = fileName.split(".")
                val mime = MimeTypeMap.getSingleton()
                val type = mime.getMimeTypeFromExtension(name[name.size - 1])
                // The file must resolve inside tempFile; a name such as "../a.pdf" throws before
                // any bytes are written.
                val cacheFile = requireInside(tempFile, File(tempFile.absolutePath, fileName))
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "PREVIEW_ISSUE -- originalFileName-->" +
                            originalFileName + " :: filename--> " + cacheFile + " ::cacheFile--> " + cacheFile.name +
                            "  :: filePath --> " + cacheFile.absoluteFile + " :: MIME --> " + type
                )

                // The body is copied through a buffered sink in chunks rather than loaded whole;
                // both use blocks close the sink and the body, even when the copy fails.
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
     * The separator is appended so that a sibling folder sharing the prefix, such as "/t/cache2"
     * against base "/t/cache", is rejected.
     */
    private fun requireInside(base: File, file: File): File {
        val basePath = base.canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file name: " + file.name)
        }
        return file
    }
}
