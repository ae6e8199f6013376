/*
 * On each call, returns an Amplitude tracker if that feature is enabled, otherwise a no-op
 * tracker.
 */
package app.sdk.wiring

class TelephonyProviderFactory(private val holder: LazyContextHolder) : () -> Any {
    override fun invoke(): Any = if (ServiceContainer(holder.context).amplitudeFeature.isEnabled()) {
        AmplitudeEventTracker(holder.context.applicationContext)
    } else {
        NoOpEventTracker()
    }
}
