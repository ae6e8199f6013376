/*
 * Handles a fresh location result. It always hides the loading indicator first. A non-null
 * Location is passed to onResult as built response data, and a null one falls back to
 * fetchLastKnownLocation with the same callback.
 */
package app.sdk.wiring

import android.location.Location

class LocationResultHandler2(
    private val loadingIndicator: LoadingIndicator,
    private val onResult: LocationResultHandler,
    private val locationProvider: LocationFetcher
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        loadingIndicator.hide()

        if (location != null) {
            val locationData = locationProvider.buildLocationResponse(location)
            onResult(locationData)
        } else {
            locationProvider.fetchLastKnownLocation(onResult)
        }
    }
}
