package app.sdk.wiring

/**
 * Callback class for handling device lock authentication failed events.
 */
internal class DeviceLockAuthFailedHandler(

    private val viewModel: JsBridge

) : (String) -> Unit {

    /**
     * Sends the status unchanged under the "status" key as a USER_DEVICE_LOCK_AUTH_FAILED event.
     */
    override fun invoke(status: String) {
        viewModel.responseSender
            .sendResponse(
                BridgeEventType.USER_DEVICE_LOCK_AUTH_FAILED,
                mapOf("status" to status)
            )
    }
}
