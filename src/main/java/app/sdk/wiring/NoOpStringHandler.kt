/*
 * String callback that discards every message it receives.
 */
package app.sdk.wiring

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(message: String) {
        // no-op
    }
}
