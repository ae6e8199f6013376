/*
 * Binds the attachment preview layout: inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind, which finds the WebView and ProgressBar by ID. If either
 * view is absent, bind throws a NullPointerException naming the missing ID.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ActivityAttachmentPreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final WebView webviewPreview;

  public final ProgressBar webviewProgressBar;

  private ActivityAttachmentPreviewBinding(RelativeLayout rootView,
      WebView webviewPreview, ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.webviewPreview = webviewPreview;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAttachmentPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAttachmentPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent is added to
    // explicitly below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAttachmentPreviewBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.webview_preview;
      WebView webviewPreview = ViewBindings.findChildViewById(rootView, id);
      if (webviewPreview == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityAttachmentPreviewBinding((RelativeLayout) rootView, webviewPreview,
          webviewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
