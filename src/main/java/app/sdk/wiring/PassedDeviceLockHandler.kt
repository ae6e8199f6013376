/*
 * Publishes a USER_PASSED_DEVICE_LOCK event with status success through the bridge's response
 * sender.
 */
package app.sdk.wiring

class PassedDeviceLockHandler(private val owner: JsBridge) : () -> Unit {
    override fun invoke() {
        owner.responseSender.publishEvent(
            BridgeEventType.USER_PASSED_DEVICE_LOCK,
            mapOf("status" to "success")
        )
    }
}
