/*
 * Writes the SDK's logs under one tag: errors at error level with their stack trace, and app
 * messages at debug level.
 */
package app.sdk.wiring

import android.util.Log

/** The SDK's log lines. */
object UpswingLogger {
    private const val TAG = "UpswingSdk"

    fun error(e: Throwable) {
        Log.e(TAG, e.message ?: e.javaClass.name, e)
    }

    fun app(message: String, detail: String) {
        Log.d(TAG, "$message $detail")
    }
}
