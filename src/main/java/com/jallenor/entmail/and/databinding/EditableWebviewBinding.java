/*
 * Binds the editable_webview layout, whose one required view is a WebView. Unlike the dialog
 * bindings, this layout has no root of its own: inflate adds the inflated views straight into the
 * caller's parent and then binds that parent. getRoot therefore returns the container the caller
 * supplied.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class EditableWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView webView;

  private EditableWebviewBinding(@NonNull View rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast before inflating, because the parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent whenever parent is non-null.
    inflater.inflate(R.layout.editable_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static EditableWebviewBinding bind(@NonNull View rootView) {
    // The search runs over the root's children, so the web view is found even when the parent
    // already held other views.
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new EditableWebviewBinding(rootView, webView);
  }
}
