package app.sdk.wiring

import androidx.activity.result.IntentSenderRequest

/** Shows the system's enable-location dialog through the fragment's launcher, which reports the answer to the page. */
class GpsStatusCallback(private val fragment: UpswingWebViewFragment) : (IntentSenderRequest) -> Unit {
    override fun invoke(request: IntentSenderRequest) {
        fragment.gpsEnableLauncher.launch(request)
    }
}
