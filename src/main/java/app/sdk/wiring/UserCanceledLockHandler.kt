package app.sdk.wiring

/**
 * Callback class for handling user canceled device lock events.
 */
internal class UserCanceledLockHandler(

    private val viewModel: JsBridge

) : (String) -> Unit {

    /**
     * Forwards the status string unchanged under the "status" key.
     */
    override fun invoke(status: String) {
        viewModel.responseSender
            .sendResponse(
                BridgeEventType.USER_CANCELED_DEVICE_LOCK,
                mapOf("status" to status)
            )
    }
}
