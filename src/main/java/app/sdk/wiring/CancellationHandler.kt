package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity

class CancellationHandler(private val receiver: UpswingActivity) : (String) -> Unit {

    /**
     * Finishes the activity whatever reason string is passed.
     */
    override fun invoke(reason: String) {
        val defaultCode = UpswingActivity.defaultCode
        receiver.applicationContext
        receiver.finish()
    }
}
