/*
 * Binds a two-child option row, an icon and a label under a LinearLayout root, so callers reach
 * them through fields. The inflate overloads only create the view and optionally attach it. All
 * validation happens in bind, which either returns a complete binding or throws naming the missing
 * child.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ListBottomSheetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewOption;

  @NonNull
  public final TextView textViewOption;

  private ListBottomSheetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewOption, @NonNull TextView textViewOption) {
    this.rootView = rootView;
    this.imgViewOption = imgViewOption;
    this.textViewOption = textViewOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The resulting root is unattached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_bottom_sheet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomSheetOptionBinding bind(@NonNull View rootView) {
    int id;
    // The option icon is checked before the label, so when both are missing, imgView_option is the
    // ID reported.
    missingId: {
      id = R.id.imgView_option;
      ImageView imgViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imgViewOption == null) {
        break missingId;
      }

      id = R.id.textView_option;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. Every field is therefore non-null, and
      // the root must actually be a LinearLayout for the cast to pass.
      return new ListBottomSheetOptionBinding((LinearLayout) rootView, imgViewOption,
          textViewOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
