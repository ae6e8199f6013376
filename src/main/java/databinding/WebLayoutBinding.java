/*
 * Binds the activity_attachment_preview layout. inflate creates the layout and passes its root to
 * bind. bind looks up the WebView first and then the ProgressBar, and returns a binding only when
 * both are present. A missing view ends in a NullPointerException that names the id it stopped at.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import com.jallenor.entmail.and.R;

public final class WebLayoutBinding {

    private final RelativeLayout rootView;

    public final WebView webView;
    public final ProgressBar progressBar;

    private WebLayoutBinding(
            RelativeLayout rootView,
            WebView webView,
            ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is never
     * attached.
     */
    public static WebLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_attachment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebLayoutBinding bind(View rootView) {

        int id;

        // If webview_preview is found but webview_progress_bar is not, id still holds
        // webview_progress_bar at the throw, and the message names it.
        id = R.id.webview_preview;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {

            id = R.id.webview_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {

                // The RelativeLayout cast happens only after both lookups succeed, so a root of
                // another type passes both lookups and then throws ClassCastException here.
                return new WebLayoutBinding(
                        (RelativeLayout) rootView,
                        webView,
                        progressBar
                );
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
