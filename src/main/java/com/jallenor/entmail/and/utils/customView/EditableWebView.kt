package com.jallenor.entmail.and.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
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
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(ContentListener(), "editor")
    }

    fun loadContent(html: String, readOnly: Boolean, baseUrl: String) {
        content = html
        val page = "<html><body contenteditable=\"${!readOnly}\" " +
                "oninput=\"editor.onChange(document.body.innerHTML)\">$html</body></html>"
        binding.webView.loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null)
    }

    private inner class ContentListener {
        @JavascriptInterface
        fun onChange(html: String) {
            content = html
        }
    }
}
