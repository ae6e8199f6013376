/*
 * When invoked, reloads the fragment at the URL recorded in the web view error data.
 */
package app.sdk.wiring

import one.upswing.sdk.webviewcore.webclient.WebViewErrorData

class ReloadOnErrorAction(
    private val fragment: UpswingWebViewFragment,
    private val errorData: WebViewErrorData
) : Function0<Unit> {
    override fun invoke() {
        fragment.resetAndLoad(errorData.currentUrl)
    }
}
