/*
 * Pairs a deeplink action with a web route; each defaults to empty.
 */
package one.upswing.sdk.ui.util

import androidx.annotation.Keep

@Keep
data class UpswingDeeplinkData(val action: String = "", val webRoute: String = "")
