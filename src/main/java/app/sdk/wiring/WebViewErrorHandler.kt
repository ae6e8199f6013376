/*
 * Decides how to react to a web view load error. An error on a URL other than the base URL
 * (compared ignoring case) shows an error screen with a retry action and is reported. A base-URL
 * error whose code is in ignoredErrorCodes while the network is up is reloaded silently up to
 * twice, then shown and reported. Any other base-URL error is only reported.
 */
package app.sdk.wiring

import one.upswing.sdk.webviewcore.webclient.WebViewErrorData
import webbridge.NetworkUtils

class WebViewErrorHandler(private val webFragment: UpswingWebViewFragment) : (WebViewErrorData) -> Unit {

    override fun invoke(errorData: WebViewErrorData) {
        if (!errorData.currentUrl.equals(webFragment.baseUrl, ignoreCase = true)) {
            webFragment.showError(
                errorData.errorMsg,
                "Retry again",
                ReloadOnErrorAction(webFragment, errorData)
            )
            webFragment.reportError(errorData)
        } else if (webFragment.ignoredErrorCodes.contains(errorData.errorCode) &&
            NetworkUtils.isNetworkAvailable(webFragment.requireContext())
        ) {
            // WebViewSuccessCallback resets this count. For example, counts 0 and 1 reload
            // silently, and at 2 the error screen appears.
            if (webFragment.silentReloadCount < 2) {
                webFragment.resetAndLoad(errorData.currentUrl)
                webFragment.silentReloadCount++
            } else {
                webFragment.showError(
                    errorData.errorMsg,
                    "Retry again",
                    ReloadOnErrorTask(webFragment, errorData)
                )
                webFragment.reportError(errorData)
            }
        } else {
            webFragment.reportError(errorData)
        }
    }

}
