/*
 * Exposes static entry points that forward back presses and the opening of a payment page to
 * HyperCheckoutLite. openPaymentPage wraps the caller's DortarixPaymentsCallbackAdapter in a
 * HyperPaymentsCallbackAdapter so that events raised by HyperCheckoutLite reach the caller.
 */
package `in`.dortarix.payments

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import `in`.dortarix.hypercheckoutlite.HyperCheckoutLite
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject

@Keep
class DortarixPaymentsCheckoutLite  {
    companion object {
        
        private fun getHyperPaymentsCallbackAdapter(callback: DortarixPaymentsCallbackAdapter): HyperPaymentsCallbackAdapter {
            return object : HyperPaymentsCallbackAdapter() {
                override fun onEvent(data: JSONObject?, handler: DortarixResponseHandler?) {
                    // The response handler is dropped, so the caller receives only the event data
                    // and cannot reply through the handler.
                    callback.onEvent(data)
                }
            }
        }
        
        @Keep
        @JvmStatic
        fun onBackPressed() : Boolean {
            // The Boolean comes unchanged from HyperCheckoutLite.
            return HyperCheckoutLite.onBackPressed()
        }
        
        @Keep
        @JvmStatic
        fun openPaymentPage(activity: FragmentActivity, sdkPayload: JSONObject, callback: DortarixPaymentsCallbackAdapter) {
            HyperCheckoutLite.openPaymentPage(activity, sdkPayload, getHyperPaymentsCallbackAdapter(callback))
        }
    }
}
