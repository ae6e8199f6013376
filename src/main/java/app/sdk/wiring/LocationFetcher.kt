/*
 * Reads the device position through the fused location provider and passes every outcome, success
 * or error, to the caller's handler as an UpswingLocationResponse instead of throwing.
 * fetchCurrentLocation checks Play services, the GPS provider and permissions in turn, returns at
 * the first failure, then asks for a fresh fix. fetchLastKnownLocation skips those checks and
 * reads the cached fix.
 */
package app.sdk.wiring

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import one.upswing.sdk.location.UpswingLocationResponse

class LocationFetcher(
    private val activity: FragmentActivity,
    private val permissionChecker: PermissionManager
) {

    /**
     * Created on first use, so constructing the fetcher does not touch Play services.
     */
    private val locationClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * Fetches current device location
     */
    fun fetchCurrentLocation(callback: LocationResultHandler) {
        if (!GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity).equals(ConnectionResult.SUCCESS)
        ) {
            callback(buildErrorResponse("Google Play Services not available"))
            return
        }

        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; with GPS off this returns an error even if network
        // location is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback(buildErrorResponse("Location services are disabled"))
            return
        }

        // Fine permission wins: holding both permissions gives high accuracy, and coarse alone
        // gives balanced accuracy. Holding neither returns an error before any request.
        val priority = when {
            permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ->
                Priority.PRIORITY_HIGH_ACCURACY

            permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                Priority.PRIORITY_BALANCED_POWER_ACCURACY

            else -> {
                callback(buildErrorResponse("No location permissions granted"))
                return
            }
        }

        // The token is not cancelled in this method, so the request waits for the provider to
        // answer.
        val cancellationTokenSource = CancellationTokenSource()
        locationClient.getCurrentLocation(priority, cancellationTokenSource.token)
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    callback(buildLocationResponse(location))
                } else {
                    callback(buildErrorResponse("Failed to fetch location: location unavailable"))
                }
            }
            .addOnFailureListener { exception ->
                callback(buildErrorResponse("Failed to fetch location: ${exception.message}"))
            }
    }

    fun fetchLastKnownLocation(callback: LocationResultHandler) {
        // A null cached fix becomes an error response rather than a null callback.
        locationClient.lastLocation
            .addOnSuccessListener { lastLocation: Location? ->
                if (lastLocation != null) {
                    callback(buildLocationResponse(lastLocation))
                } else {
                    callback(buildErrorResponse("Failed to retrieve last known location: location unavailable"))
                }
            }
            .addOnFailureListener { exception ->
                callback(buildErrorResponse("Failed to retrieve last known location: ${exception.message}"))
            }
    }

    /**
     * isPrecise needs fine permission and accuracy under 100 m. A fix of accuracy 35.0 is precise
     * with fine permission, but not with coarse permission only. From API 31 the flag comes from
     * isMock, and earlier from isFromMockProvider.
     */
    internal fun buildLocationResponse(location: Location): UpswingLocationResponse {
        return UpswingLocationResponse(
            success = true,
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            isPrecise = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) && location.accuracy < 100,
            accuracy = location.accuracy.toString(),
            isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        )
    }

    /**
     * Error responses leave coordinates unset and mark isPrecise false.
     */
    private fun buildErrorResponse(errorMessage: String): UpswingLocationResponse {
        return UpswingLocationResponse(
            success = false,
            error = errorMessage,
            isPrecise = false
        )
    }
}
