/*
 * Loads the configured base URL into the fragment, or a fixed fallback URL when none is set.
 */
package app.sdk.wiring

class WebViewUrlLoader(private val webFragment: UpswingWebViewFragment) : () -> Unit {

    override fun invoke() {
        val url = BaseUrlConfig.baseUrl.get() ?: "https://webapp.example"
        webFragment.resetAndLoad(url)
    }

}
