package com.jallenor.entmail.and.ui.createMail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import java.net.HttpCookie

/**
 * Bottom sheet that shows a captcha image in a WebView and passes the typed text to mListener. The
 * cookie the captcha page sets is kept in SystemParamsConfig.cookieMap under "ckey". The listener
 * defaults to null so that the framework can recreate the sheet after a rotation or a process
 * restore; a recreated sheet passes the text to its host activity instead.
 */
class BottomSheetWebCaptchaFragment(val mListener: OnCaptcha? = null) : BottomSheetDialogFragment() {

    var ckey: String = ""
    var mRefreshCaptcha: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_web_captcha, container, false)
        val captchaWebView = view.findViewById<WebView>(R.id.web_view)
        val submitButton = view.findViewById<Button>(R.id.button)
        val captchaText = view.findViewById<EditText>(R.id.captcha_text)

        mRefreshCaptcha = view.findViewById(R.id.imageView_refresh)

        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setAcceptCookie(true)
        submitButton.setOnClickListener {
            // Empty input only shows a toast; the listener is never called with blank text.
            if (captchaText.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Enter captcha text", Toast.LENGTH_SHORT).show()
            } else {
                (mListener ?: activity as? OnCaptcha)?.onCaptchaValidation(captchaText.text.toString())
            }

        }
        val webViewSettings: WebSettings = captchaWebView.getSettings()

        webViewSettings.builtInZoomControls = false
        webViewSettings.javaScriptEnabled = true
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.setSupportMultipleWindows(false)
        captchaWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Keep the captcha key cookie set by the page for later requests
                val cookieString = CookieManager.getInstance().getCookie(url)
                cookieString?.let {
                    // The "ckey" pair is read wherever it appears, else the first pair. For "x=1; ckey=ab12",
                    // ckey holds "ckey=ab12" and the stored HttpCookie value is "ab12".
                    val cookie = cookieString.split(";").map { it.trim() }
                    ckey = cookie.firstOrNull { it.startsWith("ckey=") } ?: cookie[0]
                    val cookieObj = HttpCookie("ckey", ckey.split("=", limit = 2)[1])
                    SystemParamsConfig.cookieMap["ckey"] = cookieObj
                }
            }
        }
        loadCaptchaInWebView(captchaWebView)
        mRefreshCaptcha?.let {
            it.setOnClickListener {
                loadCaptchaInWebView(captchaWebView)
            }
        }
        return view
    }

    /**
     * Reloads through the refresh icon's click handler. Does nothing until onCreateView has set
     * mRefreshCaptcha.
     */
    fun reloadCaptcha() {
        mRefreshCaptcha?.performClick()
    }

    private fun loadCaptchaInWebView(captchaWebView: WebView) {
        // Builds the Cookie header from every non-null cookieMap entry, e.g. "ckey=ab12; sid=9; ",
        // ending with a trailing "; ".
        var cookieString = ""
        for (name in SystemParamsConfig.cookieMap.keys) {
            if (SystemParamsConfig.cookieMap.containsKey(name) && SystemParamsConfig.cookieMap[name] != null) {
                val value = SystemParamsConfig.cookieMap[name]!!.value
                cookieString += "$name=$value; "
            }
        }
        // The WebView's cookie store is cleared; the cookies reach the request through the
        // explicit header built above.
        CookieManager.getInstance().removeAllCookies(ValueCallback {

        })

        // The timestamp makes each URL unique, so a refresh fetches a new image instead of reusing
        // the old one.
        val captchaUrl = if (isFreeMail()) {
            "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/displayimage?timestamp=" + System.currentTimeMillis()
        } else {
            "https://mail.example/ajaxprism/displayimage?timestamp=" + System.currentTimeMillis()
        }

        captchaWebView.isVerticalScrollBarEnabled = true
        captchaWebView.isHorizontalScrollBarEnabled = true
        captchaWebView.loadUrl(captchaUrl, mutableMapOf("Cookie" to cookieString,
            "Accept" to "*/*",
            "Accept-Encoding" to "gzip, deflate",
            "Cache-Control" to "no-cache",
            "Content-type" to "application/x-www-form-urlencoded"
        ))
    }

    interface OnCaptcha {
        fun onCaptchaValidation(text: String)
    }
}
