/*
 * Wraps the bottom_sheet_web_captcha layout in typed references to its LinearLayout root and four
 * required children. Both inflate overloads end in bind. bind looks the children up by id in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding never holds a null field.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class BottomSheetWebCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText captchaText;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final WebView webView;

  private BottomSheetWebCaptchaBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText captchaText, @NonNull ImageView imageViewRefresh,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.captchaText = captchaText;
    this.imageViewRefresh = imageViewRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built for the root. Attaching is
    // done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_web_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebCaptchaBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still naming it, which skips the constructor. If web_view
    // is absent, id stays R.id.web_view, and getResourceName turns it into a name ending in
    // id/web_view for the message.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.captcha_text;
      EditText captchaText = ViewBindings.findChildViewById(rootView, id);
      if (captchaText == null) {
        break missingId;
      }

      id = R.id.imageView_refresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWebCaptchaBinding((LinearLayout) rootView, button, captchaText,
          imageViewRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
