/*
 * When invoked, reloads the fragment at the current URL taken from the web view error data.
 */
package app.sdk.wiring

import one.upswing.sdk.webviewcore.webclient.WebViewErrorData

class ReloadOnErrorTask(
    private val fragment: UpswingWebViewFragment,
    private val errorData: WebViewErrorData
) : Function0<Unit> {
    override fun invoke() {
        fragment.resetAndLoad(errorData.currentUrl)
    }
}
