package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity
import one.upswing.sdk.ui.util.UpswingDeeplinkData

/**
 * Defers showing the main fragment with the captured deep-link flag and deeplink until invoked.
 */
class DeeplinkNavigator(
    private val activity: UpswingActivity,
    private val isFromDeepLink: Boolean,
    private val deeplink: UpswingDeeplinkData,
) : () -> Unit {

    override fun invoke() {
        activity.showMainFragment(isFromDeepLink, deeplink)
    }
}
