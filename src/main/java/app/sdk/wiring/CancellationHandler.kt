package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity

class CancellationHandler(private val receiver: UpswingActivity) : (String) -> Unit {

    /**
     * Finishes the activity whatever reason string is passed.
     */
    override fun invoke(reason: String) {
        receiver.applicationContext
        receiver.finish()
    }
}
