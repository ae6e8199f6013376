package app.sdk.wiring

/** The reporter used while the partner's crash monitoring feature is off: reports go nowhere. */
class NoOpReporter : ErrorReporter {
    override fun captureException(e: IllegalStateException) {}

    override fun captureMessage(msg: String) {}

    override fun logMessage(message: String) {}

    override fun close() {}
}
