/*
 * Wraps another RequestBody, forwarding its content type and length, and reports upload progress
 * while it is written. writeTo puts a buffer over a CountingSink over the caller's sink. Each
 * chunk the delegate writes passes through the counter, which hands the cumulative byte count and
 * the length to the listener.
 */
package com.jallenor.entmail.and.data.network.fileUpload

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody() : RequestBody() {
    private var delegate: RequestBody? = null
    private var listener: Listener? = null

    /**
     * delegate and listener are set only here, and every !! below relies on this constructor
     * having been used.
     */
    constructor(delegate: RequestBody, listener: Listener) : this() {
        this.delegate = delegate
        this.listener = listener
    }

    override fun contentType(): MediaType? {
        return delegate!!.contentType()
    }

    override fun contentLength(): Long {
        // An IOException from the delegate is printed and turned into -1, OkHttp's value for an
        // unknown length.
        try {
            return delegate!!.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return -1
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A new CountingSink is made per write, so the count restarts at zero on each attempt.
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate!!.writeTo(bufferedSink)
        // Pushes the bytes still held in the buffer through the counter, so the last progress
        // report includes them. The buffer is flushed, not closed, so the caller's sink stays
        // open.
        bufferedSink.flush()
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength() is asked again for every chunk, which goes through to the delegate
            // each time.
            listener!!.onRequestProgress(bytesWritten, contentLength())
        }
    }
}
