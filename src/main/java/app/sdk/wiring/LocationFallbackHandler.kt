/*
 * Handles a last-known-location lookup. A non-null Location becomes response data built by the
 * fetcher, a null one becomes an error response, and either one goes to onSuccess.
 */
package app.sdk.wiring

import android.location.Location

class LocationFallbackHandler(
    private val onSuccess: LocationResultHandler,
    private val locator: LocationFetcher
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            val locationData = locator.buildLocationResponse(location)
            onSuccess(locationData)
        } else {
            onSuccess(locator.errorResponse("Even last location data not available"))
        }
    }
}
