/*
 * Wraps another RequestBody and reports running byte totals to a listener as it is written.
 * writeTo sends the delegate's output through a ProgressSink, which counts bytes and calls the
 * listener. Content type and length come from the delegate. Only the two-argument constructor sets
 * the delegate and listener that every method needs.
 */
package upload

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody() : RequestBody() {

    private var delegate: RequestBody? = null
    private var listener: ProgressListener? = null

    constructor(delegate: RequestBody, listener: ProgressListener) : this() {
        this.delegate = delegate
        this.listener = listener
    }

    override fun contentType(): MediaType? {
        return delegate!!.contentType()
    }

    /**
     * An IOException yields -1, which the listener then receives as contentLength.
     */
    override fun contentLength(): Long {
        return try {
            delegate!!.contentLength()
        } catch (e: IOException) {
            -1
        }
    }

    override fun writeTo(sink: BufferedSink) {
        // The buffer over ProgressSink makes the listener fire when buffered data passes down, not
        // on every small delegate write.
        val bufferedSink = ProgressSink(sink).buffer()
        delegate!!.writeTo(bufferedSink)
        // Pushes the last buffered bytes through ProgressSink, so the final report reaches the
        // full length.
        bufferedSink.flush()
    }

    interface ProgressListener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    inner class ProgressSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // Counted only after a successful write: writes of 8192 then 100 bytes report 8192
            // then 8292.
            bytesWritten += byteCount
            listener!!.onProgress(bytesWritten, contentLength())
        }
    }
}
