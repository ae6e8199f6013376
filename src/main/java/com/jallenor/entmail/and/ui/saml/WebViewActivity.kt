/*
 * Hosts a WebView for sign-in and account pages: a SAML login, a plain URL, a change-password
 * page, a profile-update page or a two-factor page. The page is chosen from intent extras in that
 * order. onCreate reads the extras, configures the WebView, installs a client, registers JsBridge
 * as "userLogin", clears WebView cookies and then loads the chosen page. loadMode records the
 * active flow (1 for SAML, 3 for change password, 4 for profile update, 0 otherwise); both the
 * client and JsBridge read it. The page ends the flow by calling userLogin.postMessage. For modes
 * 3 and 4 this shows a message and closes; otherwise the string is returned as "login_response"
 * with RESULT_OK.
 */
package com.jallenor.entmail.and.ui.saml

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import app.util.AppPlatform
import app.util.AppSettings
import app.util.DebugLogger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import certificate.ClientCertChooser
import certificate.ClientCertResult
import java.io.IOException
import databinding.WebViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebViewActivity : Activity() {


    /**
     * Each of these addresses is filled from its intent extra in readIntentExtras and is null when
     * the extra is missing.
     */
    private var changePasswordUrl: String? = ""
    private var profileUpdateUrl: String? = ""
    var samlUrl: String? = ""
    private var url: String? = ""
    private var twoFAUrl: String? = ""

    /**
     * Set in onCreate while choosing the page to load; it stays 0 for the plain-URL and two-factor
     * flows.
     */
    var loadMode = 0

    companion object

    /**
     * Copies every stored cookie into the WebView CookieManager for this URL and also sends the
     * cookies as a Cookie header. It appends angular=1, device, els (the user id, empty if null)
     * and ols (the session token) as query parameters. For example, user id "a b" is added as
     * els=a%20b.
     */
    private fun loadWithCookies(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        var attachCookieStr = ""
        for (key in AppSettings.cookies.keys) {
            if (AppSettings.cookies.containsKey(key)) {
                if (AppSettings.cookies[key] != null) {
                    attachCookieStr += key + "=" + AppSettings.cookies[key]!!.value + "; "
                    cookieManager.setCookie(url, key + "=" + AppSettings.cookies[key]!!.value)
                }
            }
        }
        val finalAttachCookieStr = attachCookieStr
        val uid: String = AppSettings.userId ?: ""
        val ols = AppSettings.sessionToken
        val newUrl = "$url?angular=1&device=${AppPlatform.platformName}&els=${Uri.encode(uid)}&ols=${Uri.encode(ols)}"
        // Unlike the OkHttp fetch, this header map carries no User-Agent, device or app_id entry.
        mBinding.webView.loadUrl(newUrl, mapOf(
            "Cookie" to finalAttachCookieStr,
            "Accept" to "*/*",
            "Accept-Encoding" to "gzip, deflate",
            "Cache-Control" to "no-cache",
            "Content-type" to "application/x-www-form-urlencoded"
        ))
    }

    private fun readIntentExtras() {
        val intent = intent
        samlUrl = intent.getStringExtra("saml_url")
        url = intent.getStringExtra("url")
        twoFAUrl = intent.getStringExtra("twoFA_url")
        changePasswordUrl = intent.getStringExtra("changePasswordUrl")
        profileUpdateUrl = intent.getStringExtra("profileUpdateUrl")
    }

    /**
     * Blocking OkHttp GET with the stored cookies and the http.agent user agent, used for
     * usersettings requests. It returns null on IOException, or on the IllegalArgumentException
     * that OkHttp's Request.Builder.url raises for a malformed address. WebView then loads the
     * request itself.
     */
    private fun fetchResourceResponse(url: String): WebResourceResponse? {
        try {
            val client = OkHttpClient()
            val requestBuilder = Request.Builder()
                .url(url)
            var cookieStr = ""
            // iterate over a snapshot of the cookie map
            for (key in HashMap(AppSettings.cookies).keys) {
                // Each key from the snapshot is checked again against the live map, so a cookie
                // removed after the copy was taken is skipped.
                if (AppSettings.cookies.containsKey(key) && AppSettings.cookies[key] != null) {
                    if (AppSettings.cookies.containsKey(key)) {
                        if (AppSettings.cookies[key] != null) {
                            cookieStr += key + "=" + AppSettings.cookies[key]!!.value + "; "
                        }
                    }
                }
            }
            val realCookie = cookieStr
            requestBuilder.addHeader("Cookie", realCookie)
            requestBuilder.addHeader("User-Agent", System.getProperty("http.agent")!!)
            val response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()))
            val mimeType = response.header("content-type", response.body?.contentType()?.toString() ?: "text/plain")
            val encoding = response.header("content-encoding", "utf-8")
            return WebResourceResponse(mimeType, encoding, response.body!!.byteStream())
        } catch (e: IOException) {
        } catch (e: IllegalArgumentException) {
        }
        return null
    }

    private fun onCookiesRemoved(value: Boolean?) {
    }

    lateinit var mBinding: WebViewBinding

    /**
     * Builds the Dagger component from a ContextModule for this activity and the application's
     * common repository component, then injects into this activity. The cast requires the
     * application to be a RediffApplication.
     */
    fun injectDependencies() {
        val rediffApplication = application as RediffApplication
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(rediffApplication.commonItemRepositoryComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.WebViewTheme)
        readIntentExtras()
        mBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(mBinding.rootView)
        injectDependencies()
        var webSettings: WebSettings = mBinding.webView.getSettings()
        webSettings.userAgentString = System.getProperty("http.agent")
        webSettings.javaScriptEnabled = true
        // Compatibility mode lets WebView load some insecure subresources inside a secure page,
        // following WebView's own rules.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        val cookieManager = CookieManager.getInstance()

        mBinding.webView.webViewClient = object : WebViewClient() {

        // tel: links open the dialer instead of loading. In SAML mode every other navigation is
        // reloaded in this WebView and returns true. Other modes use the default handling.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SSL_ERROR shouldOverrideUrlLoading ${request?.url} ")
                val url: Uri? = request!!.url
                if (url != null && !TextUtils.isEmpty(url!!.toString())
                    && "tel".equals(url.scheme, ignoreCase = true)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url!!.toString())
                    startActivity(intent)
                    return true
                }
                if (loadMode == 1) {
                    view!!.loadUrl(url!!.toString())
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
                val url = view?.url
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SSL_ERROR onReceivedClientCertRequest $url ")
                try {
                    val context = this@WebViewActivity
                    // A request without a host cannot be matched to a certificate, so it is
                    // declined.
                    if (request == null || request.host == null) {
                        request?.ignore()
                        return
                    }
                    // Asks the user to pick a client certificate for this host and port. A null
                    // result declines the request.
                    ClientCertChooser.choose(
                        context,
                        request.principals,
                        request.keyTypes,
                        request.host,
                        request.port,
                        null,
                        object: ClientCertResult.Callback{
                            override fun onResult(result: ClientCertResult?) {
                                if (result != null) {
                                    // The callback's thread is not fixed here, so proceeding and
                                    // reloading run on the main dispatcher, where WebView calls
                                    // belong. After proceeding, the SAML address is loaded again
                                    // if one was given.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        request.proceed(result.privateKey, result.certChain)
                                        if (!TextUtils.isEmpty(samlUrl)) {
                                            view!!.loadUrl(samlUrl!!)
                                        }
                                    }
                                } else {
                                    request.ignore()
                                }
                            }
                        }
                    )
                } catch (e: Throwable) {
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {

                val url = request?.url?.toString() ?: return super.shouldInterceptRequest(view, request)

                // Any address containing "usersettings", in any letter case, is fetched again
                // through OkHttp with the stored cookies.
                if (url.contains("usersettings", ignoreCase = true)) {
                    return fetchResourceResponse(request.url.toString())
                }

                return super.shouldInterceptRequest(view, request)

            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Every SSL error cancels the load, so a page with a certificate problem does not
                // open.
                handler?.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }

        // Pages reach JsBridge as window.userLogin; this is how the web flow reports its result.
        mBinding.webView.addJavascriptInterface(JsBridge(this), "userLogin")
        // Third-party cookies are refused for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, false)
        cookieManager.removeAllCookies{ value -> this.onCookiesRemoved(value) }
        // Only the first non-empty extra is used. For example, when both saml_url and url are set,
        // only the SAML page loads and loadMode becomes 1.
        if (!TextUtils.isEmpty(samlUrl)) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SSL_ERROR SAML URL $samlUrl } ")
            mBinding.webView.loadUrl(samlUrl!!)
            loadMode = 1
        } else if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url!!)
        } else if (!TextUtils.isEmpty(changePasswordUrl)) {
            loadMode = 3
            loadWithCookies(changePasswordUrl!!)
        } else if (!TextUtils.isEmpty(profileUpdateUrl)) {
            loadMode = 4
            loadWithCookies(profileUpdateUrl!!)
        }else {
            // When no other extra is set, twoFA_url is loaded and loadMode stays 0.
            mBinding.webView.loadUrl(twoFAUrl!!)
        }

    }

    inner class JsBridge(private val mContext: Context) {
        @JavascriptInterface
        fun postMessage(response: String) {
            if (loadMode == 4 || loadMode == 3) {
                // For example, {"code":200,"message":"Saved"} shows "Saved" and then closes.
                // {"code":500} closes without a toast, and a missing code counts as 0. A string
                // that is not JSON makes JSONObject throw.
                val resultResponse = JSONObject(response)
                var code = 0
                if (resultResponse.has("code")) {
                    code = resultResponse.getInt("code")
                }
                var mesg = ""
                if (resultResponse.has("message")) {
                    mesg = resultResponse.getString("message")
                }
                if (code == 200) {
                    Toast.makeText(mContext.applicationContext, mesg, Toast.LENGTH_LONG).show()
                }
                (mContext as Activity).finish()

            } else {
                // A SAML login is taken only from a page on the host the login started at, not from
                // one a link or redirect led to. The web view's address is read on the UI thread.
                runOnUiThread {
                    if (loadMode != 1 || Uri.parse(mBinding.webView.url ?: "").host == Uri.parse(samlUrl).host) {
                        // The posted string is passed on unparsed as the "login_response" extra.
                        val resultIntent = Intent()
                        var loginResponse = response
                        resultIntent.putExtra("login_response", loginResponse)

                        (mContext as Activity).setResult(Activity.RESULT_OK, resultIntent)
                        (mContext as Activity).finish()
                    }
                }
            }

        }

    }
}
