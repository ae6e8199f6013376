/*
 * Publishes each permission result's enum name to the bridge as a PERMISSION_REQUEST_RESULT event
 * and does nothing else.
 */
package app.sdk.wiring

class PermissionStateHandler(private val owner: JsBridge) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        owner.responseSender.publishEvent(
            BridgeEventType.PERMISSION_REQUEST_RESULT,
            result.name
        )
    }
}
