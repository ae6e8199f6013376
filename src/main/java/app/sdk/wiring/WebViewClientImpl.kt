/*
 * Tracks each page load of the SDK web view. onPageStarted clears loadFailed and records the URL,
 * onReceivedError sets the flag for main-frame errors, and onPageFinished calls successCallback
 * only while the flag is still clear. Navigation is taken over only for URLs that begin with an
 * entry of ExternalUrls.origins, and those go to another app.
 */
package app.sdk.wiring

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import one.upswing.sdk.webviewcore.webclient.WebViewErrorData

/**
 * Keeps BaseUrlConfig.baseUrl at the page being loaded (the bridge checks it), opens the URLs the page listed with
 * setExternalUrls outside the web view, and reports main-frame load failures to [errorHandler] and finished loads to
 * [successCallback].
 */
class WebViewClientImpl(
    private val context: Context,
    private val publisher: StatusReporter,
    private val errorHandler: (WebViewErrorData) -> Unit,
    private val successCallback: () -> Unit,
    private val crashMonitor: PrefStoreHolder,
) : WebViewClient() {

    /**
     * Shared by the callbacks of one load and reset at each start, so a failed earlier page does
     * not suppress the success callback of a later one.
     */
    private var loadFailed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning false lets the web view load the URL itself; with origins empty, every link
        // stays in the web view.
        if (ExternalUrls.origins.none { url.startsWith(it) }) return false
        try {
            // The flag is needed because the stored context is a plain Context, and starting an
            // activity from a non-activity context requires a new task.
            context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            crashMonitor.reporter.captureMessage("WebViewClient: ${e.message}")
            publisher.sendErrorStatusToWeb(BridgeEventType.EXTERNAL_BROWSER_NOT_AVAILABLE, "{}")
        }
        // Returns true even when no app could open the URL, so the web view never loads it; in
        // that case the page is told through EXTERNAL_BROWSER_NOT_AVAILABLE.
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadFailed = false
        BaseUrlConfig.baseUrl.set(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (!loadFailed) successCallback()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Errors of subresources, such as a failed image, neither mark the load as failed nor
        // reach errorHandler.
        if (request.isForMainFrame) {
            loadFailed = true
            errorHandler(
                WebViewErrorData(
                    error.errorCode,
                    error.description.toString(),
                    request.url.toString(),
                    "Something went wrong",
                )
            )
        }
    }
}
