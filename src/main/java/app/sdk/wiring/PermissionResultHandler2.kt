/*
 * Reacts to a permission request's outcome. On GRANTED it starts the customer-initiation coroutine
 * on the IO dispatcher in the bridge's lifecycle scope, and it logs the outcome either way. Every
 * result is then published to the bridge as a PERMISSION_REQUEST_RESULT event.
 */
package app.sdk.wiring

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionResultHandler2(private val permissionHost: JsBridge) : (PermissionResult) -> Unit {
    override fun invoke(permissionResult: PermissionResult) {
        if (permissionResult == PermissionResult.GRANTED) {
            // launch returns at once, so the event below is published before the coroutine's work
            // finishes. The job is cancelled when the lifecycle owner is destroyed.
            permissionHost.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                app.sdk.wiring.LoadCustomerInitiateCoroutine(permissionHost, null).invoke(this, null)
            }
            UpswingLogger.app("[PermissionManager] Permission granted.", permissionResult.name)
        } else {
            UpswingLogger.app("[PermissionManager] Permission not granted.", permissionResult.name)
        }
        permissionHost.responseSender.publishEvent(
            BridgeEventType.PERMISSION_REQUEST_RESULT,
            permissionResult.name
        )
    }
}
