/*
 * Binds the activity_web_view layout, whose root is cast directly to WebView. bind makes no child
 * lookups and stores that one view both as the root and as the webView field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.jallenor.entmail.and.R;

public final class WebViewBinding {

    private final WebView rootView;

    public final WebView webView;

    private WebViewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public WebView getRootView() {
        return rootView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        // A cast of null succeeds in Java, so this check is what prevents a null root from
        // producing a binding whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same cast object. A root that is not a WebView throws
        // ClassCastException here, and this layout has no missing-id message.
        return new WebViewBinding(
                (WebView) rootView,
                (WebView) rootView
        );
    }
}
