/*
 * Fills a caller-supplied parent with the custom_signature_edit_text layout and binds its two
 * required EditTexts, and the parent becomes the binding's root.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class CustomSignatureEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText mailContentEditText;

  @NonNull
  public final EditText signatureEditText;

  private CustomSignatureEditTextBinding(@NonNull View rootView,
      @NonNull EditText mailContentEditText, @NonNull EditText signatureEditText) {
    this.rootView = rootView;
    this.mailContentEditText = mailContentEditText;
    this.signatureEditText = signatureEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSignatureEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, and bind below then searches parent for them.
    inflater.inflate(R.layout.custom_signature_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSignatureEditTextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // mail_content_editText is looked up first, so if both ids are missing the error names this
      // one.
      id = R.id.mail_content_editText;
      EditText mailContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailContentEditText == null) {
        break missingId;
      }

      id = R.id.signature_editText;
      EditText signatureEditText = ViewBindings.findChildViewById(rootView, id);
      if (signatureEditText == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new CustomSignatureEditTextBinding(rootView, mailContentEditText, signatureEditText);
    }
    // Reached only through a break. id then holds whichever of the two ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
