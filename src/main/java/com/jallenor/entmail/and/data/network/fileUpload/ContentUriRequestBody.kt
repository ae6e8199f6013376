/*
 * Streams the bytes behind an Android content URI into an OkHttp request body, taking the media
 * type from the ContentResolver instead of a file path. Each writeTo call opens a fresh input
 * stream and copies it whole into the sink. The nested CountingSink wraps a sink and reports
 * running byte totals to the listener passed to the constructor.
 */
package com.jallenor.entmail.and.data.network.fileUpload

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.source

class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri, private var delegate: RequestBody, private var listener: CountingRequestBody.Listener
) : RequestBody() {

    override fun contentType(): MediaType? {
        // Gives null when the resolver knows no type for the URI or the type string does not
        // parse.
        return contentResolver.getType(contentUri)?.let { it.toMediaTypeOrNull() }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A null stream from the resolver becomes an IllegalStateException, not an IOException.
        // Because the stream is opened per call, the body can be written again on a retry.
        val input = contentResolver.openInputStream(contentUri)
            ?: throw IllegalStateException("Couldn't open content URI for reading: $contentUri")

        // use closes the okio source, and with it the input stream, even when writeAll throws.
        input.source().use { source ->
            sink.writeAll(source)
        }
    }

    inner class CountingSink constructor(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // The total accumulates for the life of this sink. For example, writes of 8192 and
            // then 1000 bytes report 8192 and then 9192.
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }
}
