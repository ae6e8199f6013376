package app.sdk.wiring

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class StateFlowProvider(private val owner: UpswingWebViewFragment) : Function0<ActivityResultLauncher<Intent>> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        // Returns the fragment's existing launcher; it does not register one.
        return owner.gpsEnableLauncher
    }
}
