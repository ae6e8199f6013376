package app.sdk.wiring

class TelephonyProviderFactory(private val service: LazyContextHolder) : () -> Any {
    /**
     * Returns the Amplitude tracker only when analytics is enabled; callers receive Any and must
     * cast.
     */
    override fun invoke(): Any = if (ServiceContainer(service.context).amplitudeFeature.isEnabled()) {
        AmplitudeEventTracker(service.context.applicationContext)
    } else {
        NoOpEventTracker()
    }
}
