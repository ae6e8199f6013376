/*
 * Fills a caller-supplied parent with the custom_compose_edit_text layout and binds six required
 * children found under it: a View, an EditText, an ImageView, a RelativeLayout, a TextView and a
 * WebView. The binding's root is the parent itself, so getRoot returns the container the caller
 * passed. When bind is called directly, it must be given a view that holds all six ids. Lookups
 * run in a fixed order, and the first missing id ends bind with a NullPointerException naming it.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class CustomComposeEditTextBinding implements ViewBinding {
  /**
   * Typed as a plain View, and bind never casts it, so any container holding the six ids can serve
   * as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final ImageView imgViewHideTrail;

  @NonNull
  public final RelativeLayout layoutTrailMail;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final WebView webViewLoadContent;

  private CustomComposeEditTextBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull EditText editTextContent, @NonNull ImageView imgViewHideTrail,
      @NonNull RelativeLayout layoutTrailMail, @NonNull TextView textViewInfo,
      @NonNull WebView webViewLoadContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.editTextContent = editTextContent;
    this.imgViewHideTrail = imgViewHideTrail;
    this.layoutTrailMail = layoutTrailMail;
    this.textViewInfo = textViewInfo;
    this.webViewLoadContent = webViewLoadContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomComposeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since @NonNull is only an annotation. A null parent fails here with the
    // message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed because bind searches parent itself.
    inflater.inflate(R.layout.custom_compose_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomComposeEditTextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out with id naming it. If textView_info is absent, id
    // is R.id.textView_info and webView_load_content is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText_content;
      EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.imgView_hide_trail;
      ImageView imgViewHideTrail = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHideTrail == null) {
        break missingId;
      }

      id = R.id.layout_trail_mail;
      RelativeLayout layoutTrailMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailMail == null) {
        break missingId;
      }

      id = R.id.textView_info;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.webView_load_content;
      WebView webViewLoadContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadContent == null) {
        break missingId;
      }

      return new CustomComposeEditTextBinding(rootView, divider, editTextContent, imgViewHideTrail,
          layoutTrailMail, textViewInfo, webViewLoadContent);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
