package gps

import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Asks the system to turn location on: when the location settings can be fixed by the user, [showDialog] gets the
 * system dialog to show; any other failure goes to the caller's error callback.
 */
class GpsHelper(
    val lifecycleOwner: LifecycleOwner,
    val context: FragmentActivity,
    private val showDialog: (IntentSenderRequest) -> Unit,
) {
    fun requestLocation(onError: (String) -> Unit) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(request)
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    showDialog(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    onError(e.message ?: "Unable to enable GPS")
                }
            }
    }
}
