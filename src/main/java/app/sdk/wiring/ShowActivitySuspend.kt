/*
 * run collects the config flow and hands each emitted SDKRemoteConfigData to a
 * ConfigurationRefresher built with the scope and activity. It suspends until the flow completes
 * or the caller is cancelled.
 */
package app.sdk.wiring

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData
import one.upswing.sdk.ui.UpswingActivity

class ShowActivitySuspend(
    private val scope: CoroutineScope,
    private val dataFlow: Flow<SDKRemoteConfigData>,
    private val activity: UpswingActivity
) {
    suspend fun run() = dataFlow.collect(ConfigurationRefresher(scope, activity))
}
