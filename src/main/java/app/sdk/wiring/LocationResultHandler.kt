/*
 * Turns each location response into JSON and publishes it to the bridge as a LOCATION_STATUS
 * event.
 */
package app.sdk.wiring

import com.google.gson.GsonBuilder
import one.upswing.sdk.location.UpswingLocationResponse

class LocationResultHandler(private val owner: JsBridge) : (UpswingLocationResponse) -> Unit {
    override fun invoke(response: UpswingLocationResponse) {
        val sender = owner.responseSender
        // HTML escaping is off, so characters such as < and = stay literal in the JSON.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        sender.bridge.value.publishEvent(
            BridgeEventType.LOCATION_STATUS,
            gson.toJson(response)
        )
    }
}
