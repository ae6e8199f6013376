/*
 * Shows an attachment preview in a WebView. It loads the address from the "url" intent extra with
 * the app's stored session cookies and device headers. onCreate sets up the window and WebView
 * settings, then calls loadAuthenticatedUrl. That method builds a Cookie header from
 * AppSettings.cookies, clears the WebView cookie store and installs a WebViewClient. The client
 * reloads navigations on the preview host with the same headers. It routes download requests to
 * fetchAttachmentResponse, which fetches them again through OkHttp with those cookies and gives
 * WebView the bytes. The progress bar is shown when a navigation is taken over and hidden when a
 * page finishes.
 */
package com.jallenor.entmail.and.ui.readMail.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AppPlatform
import app.util.AppSettings
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import databinding.WebLayoutBinding
import androidx.appcompat.app.AppCompatActivity

class WebViewAttachmentPreviewActivity : AppCompatActivity() {

    /**
     * Completion callback for removeAllCookies; the result flag is not used.
     */
    private fun onCookiesRemoved(value: Boolean?) {
    }

    private lateinit var binding: WebLayoutBinding

    private fun hideLoadingOverlay() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Matches only addresses that begin with the fixed download prefix and also contain
     * downloadfile=1. For example, the prefix followed by "?downloadfile=1&x=2" matches, while the
     * same prefix without that parameter does not.
     */
    private fun isAttachmentDownloadUrl(url: String) =
        url.startsWith("https://mail.host.example/obdeto") && url.contains("downloadfile=1")

    private fun showLoadingOverlay() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Runs a blocking OkHttp GET carrying the stored cookies and device headers, then wraps the
     * body stream as a WebResourceResponse. It is called from shouldInterceptRequest, which
     * WebView invokes off the UI thread. On IOException it returns null, so WebView loads the
     * request itself.
     */
    private fun fetchAttachmentResponse(url: String): WebResourceResponse? {
        try {
            val client = OkHttpClient()
            val requestBuilder = Request.Builder()
                .url(url)
            // Each stored cookie is written as "name=value; ". For example, cookies a→1 and b→2
            // give "a=1; b=2; ", and an empty map sends an empty Cookie header.
            var cookieStr = ""
            for (key in AppSettings.cookies.keys) {
                if (AppSettings.cookies.containsKey(key)) {
                    if (AppSettings.cookies[key] != null) {
                        cookieStr += key + "=" + AppSettings.cookies[key]!!.value + "; "
                    }
                }
            }
            val realCookie = cookieStr
            requestBuilder.addHeader("Cookie", realCookie)
            requestBuilder.addHeader("User-Agent", System.getProperty("http.agent")!!)
            requestBuilder.addHeader("device", AppPlatform.platformName)
            requestBuilder.addHeader("app_id", AppSettings.appEdition)
            val response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()))
            // The response's content-type header is used first, then the body's parsed media type,
            // then "text/plain".
            val mimeType = response.header("content-type", response.body?.contentType()?.toString() ?: "text/plain")
            // The content-encoding header value is passed as the encoding argument; when the
            // header is absent, "utf-8" is passed.
            val encoding = response.header("content-encoding", "utf-8")
            return WebResourceResponse(mimeType, encoding, response.body!!.byteStream())
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * Builds the Cookie string once and captures it, together with the first host, in the client
     * below. Every reload and the initial load then send identical headers.
     */
    private fun loadAuthenticatedUrl(url: String){
        // Later requests are compared against this host to decide which ones get the custom
        // headers or the OkHttp refetch.
        val previewHost = Uri.parse(url).host
        var attachCookieStr = ""
        for (key in AppSettings.cookies.keys) {
            if (AppSettings.cookies.containsKey(key)) {
                if (AppSettings.cookies[key] != null) {
                    attachCookieStr += key + "=" + AppSettings.cookies[key]!!.value + "; "
                }
            }
        }
        val finalAttachCookieStr = attachCookieStr
        val cookieManager = CookieManager.getInstance()
        // Clears the WebView's own cookie store asynchronously, so the session reaches the server
        // through the explicit Cookie header built above.
        cookieManager.removeAllCookies{ value -> this.onCookiesRemoved(value) }
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return  false
            }

            override fun shouldInterceptRequest(view: WebView?, request: String?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // Two cases go through fetchAttachmentResponse: a downloadajax.cgi address on the
            // preview host, and any address that passes isAttachmentDownloadUrl, whatever its
            // host. All other requests use WebView's default loading.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (request != null && request.url != null) {
                    if (request.url.host == previewHost && request.url.toString().contains("downloadajax.cgi")) {
                        return fetchAttachmentResponse(request.url.toString())
                    }

                    if (isAttachmentDownloadUrl(request.url.toString())) {
                        return fetchAttachmentResponse(request.url.toString())
                    }
                }
                
                return super.shouldInterceptRequest(view, request)
            }

            // A navigation to the preview host is reloaded with the header map and returns true,
            // so WebView does not load it a second time. Other hosts return false and WebView
            // loads them itself. The overlay is shown for every non-null address and hidden by
            // onPageFinished.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request!!.url != null) {
                    showLoadingOverlay()
                    if (view != null && request.url.host == previewHost) {
                        val headers = mapOf(
                            "Cookie" to finalAttachCookieStr,
                            "Accept" to "*/*",
                            "Accept-Encoding" to "gzip, deflate",
                            "Cache-Control" to "no-cache",
                            "Content-type" to "application/x-www-form-urlencoded",
                            "User-Agent" to System.getProperty("http.agent")!!,
                            "device" to AppPlatform.platformName,
                            "app_id" to AppSettings.appEdition
                        )
                        view.loadUrl(request.url.toString(), headers)
                        return true
                    }
                }
                return  false
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoadingOverlay()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        binding.webView.apply {
            this.isVerticalScrollBarEnabled = true
            this.isHorizontalScrollBarEnabled = true
            val headers = mapOf(
                "Cookie" to finalAttachCookieStr,
                "Accept" to "*/*",
                "Accept-Encoding" to "gzip, deflate",
                "Cache-Control" to "no-cache",
                "Content-type" to "application/x-www-form-urlencoded",
                "User-Agent" to System.getProperty("http.agent")!!,
                "device" to AppPlatform.platformName,
                "app_id" to AppSettings.appEdition
            )
            // The first load sends the same header map as the reloads on the preview host.
            this.loadUrl(url, headers)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.WebViewTheme)

        // FLAG_SECURE blocks screenshots and screen recording of this window. It is set only when
        // isHandleWithProMailConfiguration is true and screenShotFlag is not 1.
        if (isHandleWithProMailConfiguration()
            &&
            AppSettings.screenShotFlag != 1) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        binding = WebLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("url");
        var webSettings: WebSettings = binding.webView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.userAgentString = System.getProperty("http.agent")
        webSettings.builtInZoomControls = true
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, so reopening a
        // preview can show the earlier page.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Without a "url" extra nothing is loaded and the WebView stays empty.
        url?.let {
            loadAuthenticatedUrl(it)
        }
    }

}
