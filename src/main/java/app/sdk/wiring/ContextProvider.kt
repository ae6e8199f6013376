package app.sdk.wiring

class ContextProvider(private val source: LocationFetcher) : () -> Any {
    /**
     * Evaluated on each call and reads the source's current activity.
     */
    override fun invoke(): Any = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(source.activity)
}
