/*
 * Can serve as a Retrofit response mapper in an Rx chain: the whole body is read into memory,
 * written through the presenter's Context content resolver, and the target File is emitted once
 * before completion. An IOException from the directory, name check or write ends the stream with
 * onError instead.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.jallenor.entmail.and.utils.DirectoryBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.io.IOException
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Saves a download under rediffmail/obdeto/downloads on external storage with its original name
 * and emits that file once.
 */
internal class DownloadFileFunction(
    private val originalFileName: String,
    private val presenter: ObdeToPresenter
) : (Response<ResponseBody>) -> Flowable<File> {
    override fun invoke(response: Response<ResponseBody>): Flowable<File> {
        return Flowable.create({ emitter ->

            // Write the response body into the downloads folder
            try {
                val fileNameArray = originalFileName.split(".")
                val map = MimeTypeMap.getSingleton()
                val mimeType = map.getMimeTypeFromExtension(fileNameArray[fileNameArray.size - 1])
                // The directory is created before the name is checked, so a rejected name still
                // leaves this folder in place.
                val myDir = DirectoryBuilder.createDir(
                    Environment.getExternalStorageDirectory().path + "/rediffmail/obdeto/downloads/"
                    , false
                );
                // Rejecting names with separators, "." or ".." keeps the target inside myDir:
                // "report.pdf" becomes downloads/report.pdf, while "../x.pdf" fails here.
                if (!isPlainFileName(originalFileName)) {
                    throw IOException("Invalid file name: $originalFileName")
                }
                val path = File(myDir, originalFileName);
                val stream: OutputStream? =
                    presenter.mContext!!.contentResolver.openOutputStream(Uri.fromFile(path))
                // bytes() loads the full body into memory before writing; use closes the stream
                // even if the write throws.
                stream!!.use { it.write(response.body()!!.bytes()) }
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
