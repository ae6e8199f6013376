package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity
import one.upswing.sdk.ui.util.UpswingDeeplinkData

/**
 * Defers showing the main fragment with the captured flag and deeplink until invoked.
 */
class DeeplinkNavigator(
    private val activity: UpswingActivity,
    private val flag: Boolean,
    private val deeplink: UpswingDeeplinkData,
) : () -> Unit {

    override fun invoke() {
        activity.showMainFragment(flag, deeplink)
    }
}
