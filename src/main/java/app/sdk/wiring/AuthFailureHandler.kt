/*
 * Forwards each authentication failure message to the activity's handleAuthenticationFailure.
 */
package app.sdk.wiring

import one.upswing.sdk.ui.UpswingActivity

class AuthFailureHandler(private val activity: UpswingActivity) : (String) -> Unit  {
    override fun invoke(message: String) {
        activity.handleAuthenticationFailure(message)
    }
}
