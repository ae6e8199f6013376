/*
 * Wraps the activity_web_view layout, whose root is itself a WebView, so one object serves as both
 * getRoot() and the public webView field. Both inflate overloads build the view and end in bind,
 * and bind can also wrap a WebView that was inflated elsewhere.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull private final WebView rootView;
    @NonNull public final WebView webView;

    private ActivityWebViewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // parent must be non-null when attachToParent is true. It is passed to the inflater with
        // attach false only so its layout params apply, and the view is attached here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // No child lookup happens because the root is the bound view. A root of any other class
        // throws ClassCastException here.
        WebView wv = (WebView) rootView;
        return new ActivityWebViewBinding(wv, wv);
    }
}
