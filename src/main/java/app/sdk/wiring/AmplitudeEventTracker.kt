/*
 * Sends analytics events through an Amplitude client created once from the application context.
 * Each onMessage call builds one event of a fixed type from the customer id, status and
 * precedence, adds platform, SDK version and the current time, then tracks it.
 */
package app.sdk.wiring

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.amplitude.core.events.BaseEvent
import one.upswing.sdk.getUpswingSdkVersion

class AmplitudeEventTracker(context: Context): MessageListener {
    lateinit var amplitude: Amplitude

    init {
        try {
            // If construction throws, the exception is caught and amplitude stays unset.
            amplitude = Amplitude(
                Configuration(
                    "YOUR_AMPLITUDE_API_KEY",
                    context.applicationContext,
                    defaultTracking = DefaultTrackingOptions(true, false, true, true)
                )
            )
        } catch(e: Exception) {
            e.message
        }
    }

    override fun onMessage(internalCustomerId: String, guestSessionToken: String, status: String, precedence: String) {
        // The guest session token is accepted but not added to the event properties.
        val params = mutableMapOf<String, Any?>(
            "ici" to internalCustomerId,
            "precedence" to precedence,
            "status" to  status
        )
        // Any exception here, including access to an unset amplitude, is caught and the event is
        // dropped.
        try {
            params.put("platform", "Android")
            params.put("release", getUpswingSdkVersion())
            params.put("timestampMillis", System.currentTimeMillis())
            val amplitudeEvent: BaseEvent = com.amplitude.android.events.BaseEvent()
            amplitudeEvent.eventType = "INITIATE CUSTOMER API CALL"
            amplitudeEvent.eventProperties = params
            amplitude.track(amplitudeEvent)
        } catch (e: Exception) {
            e.message
        }
    }
}
