/*
 * Publishes each permission result's name, as a quoted JSON string, to the bridge as
 * PERMISSION_REQUEST_RESULT.
 */
package app.sdk.wiring

class PermissionResultHandler(private val owner: JsBridge) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        val sender = owner.responseSender
        val publisher = sender.bridge.value
        val gson = sender.gson
        publisher.publishEvent(BridgeEventType.PERMISSION_REQUEST_RESULT, gson.toJson(result.name))
    }
}
