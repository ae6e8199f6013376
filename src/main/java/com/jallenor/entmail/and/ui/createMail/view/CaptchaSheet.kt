package com.jallenor.entmail.and.ui.createMail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import app.util.AppSettings
import com.jallenor.entmail.and.data.network.ApiServiceModule
import java.net.HttpCookie
import com.jallenor.entmail.and.utils.extensions.isFreeMail

/**
 * The listener defaults to null so that the framework can recreate the sheet after a rotation or
 * a process restore; a recreated sheet reports to its host activity instead.
 */
class CaptchaSheet(private val listener: CaptchaListener? = null) : BottomSheetDialogFragment() {

    interface CaptchaListener {
        fun onCaptchaEntered(text: String)
    }

    var cookie: String = ""
    private var captchaImage: ImageView? = null

    /**
     * This reuses the image's click handler to reload. Before onCreateView runs, captchaImage is
     * null and the call does nothing.
     */
    fun refreshCaptcha() {
        captchaImage?.performClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_captcha, container, false)

        val captchaWeb = view.findViewById<WebView>(R.id.captchaTxt)
        val doneButton = view.findViewById<Button>(R.id.btnDone)
        val captchaInput = view.findViewById<EditText>(R.id.captcha_input)
        captchaImage = view.findViewById<ImageView>(R.id.captcha)

        CookieManager.getInstance().apply {
            acceptCookie()
            setAcceptCookie(true)
        }

        doneButton.setOnClickListener {
            // Only an empty field is rejected. Whitespace-only input is still passed to the
            // listener.
            if (captchaInput.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Enter captcha text", Toast.LENGTH_SHORT).show()
            } else {
                (listener ?: activity as? CaptchaListener)?.onCaptchaEntered(captchaInput.text.toString())
            }
        }

        val webSettings = captchaWeb.settings
        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportMultipleWindows(false)

        captchaWeb.webViewClient = object : WebViewClient() {
            // Keeps the "ckey" cookie set by the captcha page, else its first cookie, and stores
            // its value as "ckey".
            override fun onPageFinished(view: WebView, url: String?) {
                // getCookie returns null when the URL has no cookies, and then nothing is cached.
                val rawCookie = CookieManager.getInstance().getCookie(url)
                if (rawCookie != null) {
                    // The "ckey" pair is kept wherever it appears, else the first pair. For example,
                    // "lang=en; ckey=abc" gives cookie "ckey=abc", and the stored value is "abc".
                    val pairs = rawCookie.split(";").map { it.trim() }
                    cookie = pairs.firstOrNull { it.startsWith("ckey=") } ?: pairs[0]
                    val cookieMap = HttpCookie(
                        "ckey",
                        cookie.split("=", limit = 2).toTypedArray()[1]
                    )
                    // The value is stored under "ckey" in the shared cache, so the next
                    // loadCaptchaImage sends it back as "ckey=abc; ".
                    AppSettings.cookies["ckey"] = cookieMap
                }
            }
        }

        loadCaptchaImage(captchaWeb)

        captchaImage?.setOnClickListener {
            loadCaptchaImage(captchaWeb)
        }

        return view
    }

    // Loads a fresh captcha image, sending the stored session cookies as a request header.
    private fun loadCaptchaImage(webView: WebView) {
        var cookieHeader = ""
        for (key in AppSettings.cookies.keys) {
            if (AppSettings.cookies.containsKey(key) && AppSettings.cookies[key] != null) {
                cookieHeader += "$key=${AppSettings.cookies[key]!!.value}; "
            }
        }

        // The Cookie header is built before this call, so cached values are still sent after the
        // WebView's own cookies are cleared. Removal is asynchronous and its callback ignored.
        CookieManager.getInstance().removeAllCookies { }

        // The millisecond timestamp makes every URL distinct. Together with "no-cache", this
        // forces a new image instead of a cached one.
        val url = ApiServiceModule.apiPage(if (isFreeMail())
            "https://${AppSettings.serverHost}/ajaxprism/displayimage?timestamp=${System.currentTimeMillis()}"
        else
            "https://inbox.example/ajaxprism/displayimage?timestamp=${System.currentTimeMillis()}")

        val headers = mapOf(
            "Cookie" to cookieHeader,
            "Accept" to "*/*",
            "Accept-Encoding" to "gzip, deflate",
            "Cache-Control" to "no-cache",
            "Content-type" to "application/x-www-form-urlencoded"
        )

        webView.setVerticalScrollBarEnabled(true)
        webView.setHorizontalScrollBarEnabled(true)
        webView.loadUrl(url, headers)
    }
}
