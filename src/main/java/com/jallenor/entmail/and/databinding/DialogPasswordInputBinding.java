/*
 * Gives typed access to the dialog_password_input layout: a password EditText and an error-message
 * TextView under a LinearLayout root. Both inflate overloads delegate to bind. bind requires both
 * children to be present and throws a NullPointerException naming the first one it cannot find.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class DialogPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView textViewErrMsg;

  private DialogPasswordInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextPassword, @NonNull TextView textViewErrMsg) {
    this.rootView = rootView;
    this.editTextPassword = editTextPassword;
    this.textViewErrMsg = textViewErrMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets the parent shape the root's layout params. The
    // separate addView then attaches only on request.
    View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordInputBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      // This lookup runs first, so when both views are missing the error names the password field,
      // not the error text.
      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.textView_err_msg;
      TextView textViewErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrMsg == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPasswordInputBinding((LinearLayout) rootView, editTextPassword,
          textViewErrMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
