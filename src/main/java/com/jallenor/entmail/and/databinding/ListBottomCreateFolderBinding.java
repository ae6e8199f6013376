/*
 * Binds one bottom-sheet row made of a check image, an option icon and an option label under a
 * LinearLayout root. Either inflate overload creates the view and hands it to bind. bind resolves
 * the three children in a fixed order and stops at the first one that is absent.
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

public final class ListBottomCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewCheck;

  @NonNull
  public final ImageView imgViewOption;

  @NonNull
  public final TextView textViewOption;

  private ListBottomCreateFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewCheck, @NonNull ImageView imgViewOption,
      @NonNull TextView textViewOption) {
    this.rootView = rootView;
    this.imgViewCheck = imgViewCheck;
    this.imgViewOption = imgViewOption;
    this.textViewOption = textViewOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated row itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_bottom_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomCreateFolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check image, option icon, then label. If both images were missing, the error
    // names imgView_check, because the block exits at the first failure.
    missingId: {
      id = R.id.imgView_check;
      ImageView imgViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCheck == null) {
        break missingId;
      }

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

      return new ListBottomCreateFolderBinding((LinearLayout) rootView, imgViewCheck, imgViewOption,
          textViewOption);
    }
    // getResourceName turns the numeric ID held at the break into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
