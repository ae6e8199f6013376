/*
 * Holds a UPI deep link and its target app package; toString uses its own field labels.
 */
package app.sdk.wiring

import android.net.Uri

data class UpiPaymentRequiredData(
    val upiIntentDeepLink: Uri,
    val upiAppPackageName: String
) {
    override fun toString(): String {
        return "UPIPaymentRequiredData(upiIntentDeepLink=$upiIntentDeepLink, UpiAppPackageName=$upiAppPackageName)"
    }
}
