/*
 * Queues a file download with the system DownloadManager. It sends the cookies held in
 * SystemParamsConfig.cookieMap and saves the file under the given name in the public Downloads
 * folder, with a notification when the download completes. Any exception while building or
 * enqueuing the request is printed and swallowed.
 */
package com.jallenor.entmail.and.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.net.HttpCookie

class DownloadFileManager(val mContext: Context) {

    fun downloadRequest(url: Uri, filename: String) {
        try {
            val request = DownloadManager.Request(url)
            // The MIME type comes from the text after the last dot, so "report.final.pdf" looks up
            // "pdf", and a name with no dot is looked up as a whole.
            val extension = filename.split(".")
            val mimeType =
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension[extension.size - 1])
            request.setMimeType(mimeType)
            request.addRequestHeader("content-type", "text/plain")
            request.addRequestHeader("content-encoding", "utf-8")
            // Adds one Cookie header per map entry, each written as "key=value;".
            SystemParamsConfig.cookieMap.keys.forEach { key ->
                val cookie: HttpCookie = SystemParamsConfig.cookieMap[key]!!
                request.addRequestHeader("Cookie", "$key=${cookie.value};")
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

            request.setTitle("RediffMail")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // get download service and enqueue file
            val manager =
                mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // enqueue only schedules the download, and the transfer runs in the system service
            // after this method returns.
            manager.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
