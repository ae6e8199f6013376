package com.jallenor.entmail.and.ui.obdeto.presenter

import android.webkit.MimeTypeMap
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

/**
 * Turns a download response into one temp file inside tempDir, emitted once and then completed.
 */
internal class DownloadAttachmentForPreviewFunction(
        private val originalFileName: String,
        private val tempDir: File
) : (Response<ResponseBody>) -> Flowable<File> {
    override fun invoke(response: Response<ResponseBody>): Flowable<File> {
        return Flowable.create({ emitter ->

            // Write the response body to a temp file named after the original
            try {
                val fileNameArray = originalFileName.split(".")
                val map = MimeTypeMap.getSingleton()
                val mimeType = map.getMimeTypeFromExtension(fileNameArray[fileNameArray.size - 1])
                // Checked before anything is written, so a name with separators, "." or ".." never
                // creates a file outside tempDir.
                if (!isPlainFileName(originalFileName)) {
                    throw IOException("Invalid file name: $originalFileName")
                }
                val dotIndex = originalFileName.lastIndexOf(".")
                val name = (if (dotIndex >= 0) originalFileName.substring(0, dotIndex) else originalFileName).padEnd(3, '_')
                // createTempFile inserts random characters after the prefix, so "report.v2.pdf"
                // becomes "report.v2", digits, then ".pdf", and repeated downloads do not
                // overwrite each other.
                val path = File.createTempFile(name, "." + fileNameArray[fileNameArray.size - 1], tempDir)
                val sink = path.sink().buffer()
                val source = response.body()!!.source()
                // Streams the body to disk in segments rather than loading it whole.
                source.use { sink.use { it.writeAll(source) } }
                // emit file path
                emitter.onNext(path)
                emitter.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
    }

    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." &&
                !name.contains('/') && !name.contains('\\') && File(name).name == name
    }
}
