package app.sdk.wiring

/** Where the SDK sends its crash and error reports (SentryReporter, or NoOpReporter when crash monitoring is off). */
interface ErrorReporter {
    fun captureException(e: IllegalStateException)

    fun captureMessage(msg: String)

    fun logMessage(message: String)

    fun close()
}
