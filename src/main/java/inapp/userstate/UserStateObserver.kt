/*
 * Logs each user state change it is notified of and forwards logout and identity events to the
 * InAppController instance obtained for the same SdkInstance; every other state is ignored.
 */
package inapp.userstate

import android.content.Context
import inapp.InAppController
import org.json.JSONException
import sdk.SdkInstance
import user.UserState
import user.UserStateData
import user.UserStateListener

class UserStateObserver(private val context: Context, private val sdkInstance: SdkInstance) : UserStateListener {

    private val logTag = "InApp_8.8.1_InAppUserStateObserver"

    @Throws(JSONException::class)
    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log { "$logTag onStateChange(): data: $data" }

        when (data.state) {
            UserState.LOGOUT_STARTED -> InAppController.getInstance(sdkInstance).onLogoutStarted(context)

            UserState.LOGOUT_COMPLETED -> InAppController.getInstance(sdkInstance)
                .onLogoutCompleted(context, data)

            // All three identity states go to one handler along with the full state data, while
            // LOGOUT_STARTED is forwarded with the context alone.
            UserState.USER_IDENTITY_SET, UserState.USER_UNIQUE_ID_SET, UserState.USER_IDENTITY_UPDATED -> InAppController.getInstance(
                sdkInstance
            ).onUserIdentityChanged(context, data)

            else -> {}
        }
    }
}
