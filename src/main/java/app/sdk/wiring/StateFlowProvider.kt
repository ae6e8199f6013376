/*
 * Returns the fragment's gpsEnableLauncher when invoked, so the launcher is read at call time
 * rather than at construction.
 */
package app.sdk.wiring

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class StateFlowProvider(private val owner: UpswingWebViewFragment) : Function0<ActivityResultLauncher<IntentSenderRequest>> {
    override fun invoke(): ActivityResultLauncher<IntentSenderRequest> {
        return owner.gpsEnableLauncher
    }
}
