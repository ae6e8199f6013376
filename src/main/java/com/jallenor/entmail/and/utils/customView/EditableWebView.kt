/*
 * Shows HTML in a WebView whose body can be edited, and keeps content equal to the body's current
 * HTML. loadContent stores the given HTML in content right away and loads it inside a page whose
 * body is contenteditable unless readOnly is set. When a page finishes loading, a script run from
 * init's chrome client adds an input listener to the body. That listener sends body.innerHTML to
 * ContentListener.onChange, which overwrites content. The JavaScript bridge and the chrome client
 * are set up in init, so they exist before any loadContent call.
 */
package com.jallenor.entmail.and.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.jallenor.entmail.and.databinding.EditableWebviewBinding

/**
 * An HTML editor: a WebView whose body is editable. content follows every edit of the page.
 */
class EditableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = EditableWebviewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The HTML last loaded or edited.
     */
    var content: String? = null
        private set

    init {
        // Needed so the script passed to evaluateJavascript below can run in the page.
        binding.webView.settings.javaScriptEnabled = true
        // Page scripts see the bridge as the global "editor", which is the name the injected
        // script calls onChange on.
        binding.webView.addJavascriptInterface(ContentListener(), "editor")
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress can reach 100 more than once for one load. The window.editorBound flag
                // stops the body from getting a second listener, and the flag is gone with each
                // new page's window.
                if (newProgress == 100) {
                    view.evaluateJavascript(
                        "if(!window.editorBound){window.editorBound=true;" +
                                "document.body.addEventListener('input',function(){" +
                                "editor.onChange(document.body.innerHTML)});}", null
                    )
                }
            }
        }
    }

    fun loadContent(html: String, readOnly: Boolean, baseUrl: String) {
        // Set before loading, so content holds the HTML even if the page never loads or is never
        // edited.
        content = html
        val page = "<html><head><meta http-equiv=\"Content-Security-Policy\" " +
                "content=\"script-src 'none'; object-src 'none'; frame-src 'none'\"></head>" +
                "<body contenteditable=\"${!readOnly}\">$html</body></html>"
        // Relative links and images in the HTML resolve against baseUrl, and the page is read as
        // UTF-8.
        binding.webView.loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null)
    }

    private inner class ContentListener {
        @JavascriptInterface
        fun onChange(html: String) {
            // Replaces content with the body's whole innerHTML after each input event, not with
            // the change alone.
            content = html
        }
    }
}
