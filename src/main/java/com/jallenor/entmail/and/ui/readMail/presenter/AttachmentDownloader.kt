/*
 * Turns a download response into a Flowable that saves the body under a downloads folder on
 * external storage, using the original attachment name, then emits that file once and completes.
 * Before anything is written, requireInside checks that the name resolves inside the folder. The
 * stream is opened through the presenter's context content resolver. Any IOException, including a
 * rejected name, is printed and sent to the subscriber as an error.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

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

class AttachmentDownloader(
    private val originalFileName: String,
    private val presenter: ReadMailPresenter
) :
    (Response<ResponseBody>) -> @JvmSuppressWildcards Flowable<File> {
    override fun invoke(response: Response<ResponseBody>): Flowable<File> {
        return Flowable.create({ emitter ->
            try {
                val name = originalFileName.split(".")
                val mime = MimeTypeMap.getSingleton()
                val type = mime.getMimeTypeFromExtension(name[name.size - 1])
                var dir: String?
                var cacheFile: File?

                dir = Environment.getExternalStorageDirectory().getPath() + "/rediffmail/downloads/"
                val parent = DirectoryBuilder.createDir(dir, false)

                // The base is File(parent, "."), so its canonical path is the folder itself; a
                // name such as "../x.pdf" resolves outside it and throws.
                cacheFile = requireInside(File(parent, "."), File(parent, originalFileName))
                val stream: OutputStream? =
                    presenter.mContext.contentResolver.openOutputStream(Uri.fromFile(cacheFile))
                try {
                    // The whole body is read into memory and written in one call; finally closes
                    // the stream even when the write fails.
                    stream!!.write(response.body()!!.bytes())
                } finally {
                    stream!!.close()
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
     * Example: base "/d/cache", name "../x" gives "/d/x", which lacks the prefix "/d/cache/" and
     * throws; the trailing separator also stops "/d/cache2/x" from matching.
     */
    private fun requireInside(base: File, file: File): File {
        val basePath = base.canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file name: " + file.name)
        }
        return file
    }
}
