package app.sdk.wiring

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import one.upswing.sdk.ui.UpswingActivity

/**
 * Handles the given flow for the activity each time the lifecycle reaches at least [minState].
 */
internal suspend fun launchShowActivity(
    lifecycleOwner: UpswingActivity,
    minState: Lifecycle.State,
    intentFlow: Flow<Intent>,
    sourceActivity: UpswingActivity
){
    // Suspends until the lifecycle is destroyed. The block is cancelled when the state drops below
    // minState and restarted when it reaches minState again.
    lifecycleOwner.repeatOnLifecycle(minState) {
        ShowActivitySuspend(intentFlow, sourceActivity)
    }
}
