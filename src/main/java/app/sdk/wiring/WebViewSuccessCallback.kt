/*
 * On a successful load, shows the web view, hides the error layout and resets silentReloadCount,
 * so later base-URL errors again get two silent reloads.
 */
package app.sdk.wiring

import android.view.View

class WebViewSuccessCallback(private val webFragment: UpswingWebViewFragment) : () -> Unit {

    override fun invoke() {
        webFragment.webView?.visibility = View.VISIBLE
        webFragment.errorLayout?.visibility = View.GONE
        webFragment.silentReloadCount = 0
    }

}
