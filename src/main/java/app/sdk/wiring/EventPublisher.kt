package app.sdk.wiring

/** Sends a bridge event with its JSON payload to the web page. */
interface EventPublisher {
    fun publishEvent(eventType: BridgeEventType, payload: String)
}
