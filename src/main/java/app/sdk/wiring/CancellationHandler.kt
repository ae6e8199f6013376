/*
 * Handles a cancellation by finishing the activity; the reason string is not used.
 */
package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity

class CancellationHandler(private val activity: UpswingActivity) : (String) -> Unit {

    override fun invoke(reason: String) {
        activity.applicationContext
        activity.finish()
    }
}
