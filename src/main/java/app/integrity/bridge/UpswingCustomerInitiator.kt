/*
 * Answers the SDK's customer-initiation request by asking Flutter over a bridge call for a JSON
 * string. It reads two fields from that string and reports a success response, or reports a
 * failure response if any step throws.
 */
package app.integrity.bridge

import android.util.Log
import app.flutter.FlutterBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.upswing.sdk.CustomerInitiationResponse
import one.upswing.sdk.FailureCustomerInitiationResponse
import one.upswing.sdk.IUpswingInitiateCustomer
import one.upswing.sdk.SuccessCustomerInitiationResponse
import org.json.JSONObject

/**
 * Implements [IUpswingInitiateCustomer] by asking the Flutter side for the
 * internal customer id and the guest session token.
 */
class UpswingCustomerInitiator : IUpswingInitiateCustomer {
    override fun initiateCustomer(responseCallback: (CustomerInitiationResponse) -> Unit) {
        // The result arrives only through the callback, after initiateCustomer has already
        // returned.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A non-String result fails the cast and goes to the failure branch, as does
                // unparseable JSON.
                val responseJson = FlutterBridge.callFlutter("upswingTokenRequest") as String
                val jsonObject = JSONObject(responseJson)
                // Missing keys give empty strings, so a JSON object lacking both still yields a
                // success response.
                val internalCustomerId: String = jsonObject.optString("ici", "")
                val sessionToken: String = jsonObject.optString("guestSessionToken", "")
                Log.d("Bridge", "internalCustomerId $internalCustomerId")
                Log.d("Bridge", "guestSessionToken received")
                Log.d("Bridge", "Setting success customer initiation response")
                responseCallback(SuccessCustomerInitiationResponse(internalCustomerId, sessionToken))
                Log.d("Bridge", "Done setting success customer initiation response")
                Log.d("Bridge", "Flutter returned a response")
            } catch (e: Exception) {
                Log.e("Bridge", "Error: ${e.message}")
                responseCallback(FailureCustomerInitiationResponse)
            }
        }
    }
}
