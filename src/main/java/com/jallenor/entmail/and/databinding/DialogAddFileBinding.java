/*
 * Gives typed access to the views of the dialog_add_file layout: a comment EditText, a file-type
 * Spinner and a file-name TextView, all under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all three
 * are found. The first view it cannot find stops the lookup and raises a NullPointerException that
 * names that view's resource.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class DialogAddFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final Spinner fileTypeSpinner;

  @NonNull
  public final TextView textViewFileName;

  private DialogAddFileBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull Spinner fileTypeSpinner, @NonNull TextView textViewFileName) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.fileTypeSpinner = fileTypeSpinner;
    this.textViewFileName = textViewFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached to one.
   */
  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so it can supply the root's layout params, but the inflater is
    // never told to attach. Attaching is done by the explicit addView below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFileBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.file_type_spinner;
      Spinner fileTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeSpinner == null) {
        break missingId;
      }

      id = R.id.textView_file_name;
      TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileName == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new DialogAddFileBinding((LinearLayout) rootView, edtComment, fileTypeSpinner,
          textViewFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
