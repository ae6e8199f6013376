/*
 * Reports the received message through the bridge's response sender with a false status flag.
 */
package app.sdk.wiring

class TokenRequestHandler(private val owner: JsBridge) : (String) -> Unit {
    override fun invoke(message: String) {
        owner.responseSender.reportStatus(message, false)
    }
}
