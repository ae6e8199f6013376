package app.sdk.wiring

/**
 * No-op callback function that does nothing.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
