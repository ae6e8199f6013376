/*
 * Gives typed access to the dialog_signature layout: an EditableWebView for content and a
 * signature EditText under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind locates the web view first and then the edit text, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the resource it was looking for.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.utils.customView.EditableWebView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own EditableWebView type, so the view found under content_web_view
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final EditableWebView contentWebView;

  @NonNull
  public final EditText editTextSignature;

  private DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull EditableWebView contentWebView, @NonNull EditText editTextSignature) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.editTextSignature = editTextSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.content_web_view;
      EditableWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.editText_signature;
      EditText editTextSignature = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignature == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSignatureBinding((LinearLayout) rootView, contentWebView, editTextSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
