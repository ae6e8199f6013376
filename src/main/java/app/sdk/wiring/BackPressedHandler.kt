/*
 * Routes device back presses for the web view fragment. If the current web app URL contains a
 * queued entry or starts with the fragment's base URL, the page gets a bridge event. Otherwise the
 * fragment loads a cancel-redirect page, or shows a retry error when offline.
 */
package app.sdk.wiring

import androidx.activity.OnBackPressedCallback
import webbridge.NetworkUtils

internal class BackPressedHandler(private val fragment: UpswingWebViewFragment) : OnBackPressedCallback(true){

    override fun handleOnBackPressed() {
        // With no configured URL this falls back to the fragment's own base URL, so the prefix
        // check below always matches.
        val webAppUrl = BaseUrlConfig.baseUrl.get() ?: fragment.baseUrl

        // Check if URL contains any of the queued entries or starts with the web app URL
        val urlContainsUpiHandler = MessageQueue.queue.any { webAppUrl.contains(it as String) }
        val isSpecificWebAppUrl = webAppUrl.startsWith(fragment.baseUrl, ignoreCase = true)

        if (urlContainsUpiHandler || isSpecificWebAppUrl) {
            fragment.publishEventHandler.sendResponse(
                BridgeEventType.DEVICE_BACK_BUTTON_PRESSED,
                "{}"
            )
        } else {
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                fragment.webView?.loadUrl("${fragment.baseUrl}/cancel-redirect")
            } else{
                fragment.showError("No Internet, Please check your connection/wifi", "Retry again" , WebViewUrlLoader(fragment))
            }
        }
    }
}
