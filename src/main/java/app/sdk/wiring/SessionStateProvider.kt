/*
 * Builds a new CustomTabHandler from the host's session, read at call time.
 */
package app.sdk.wiring

class SessionStateProvider(private val host: SessionHolder) : () -> CustomTabHandler {
    override fun invoke(): CustomTabHandler = CustomTabHandler(host.session)
}
