/*
 * Binds the file-list item layout, a linear row holding three images, two text views and an info
 * container, to typed fields. inflate builds the row and passes its root to bind. bind looks up
 * the six children and returns an instance only when all of them are present. Otherwise it throws
 * with the resource name of the first missing id.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ItemFileListBinding implements ViewBinding {
  /**
   * The root row, which is not one of the looked-up children; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewHeader;

  @NonNull
  public final ImageView imgViewOption;

  @NonNull
  public final ImageView imgViewSelection;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewName;

  /**
   * The only container among the six lookups. bind fetches it last, so when a text view is also
   * missing, the text view is the one reported.
   */
  @NonNull
  public final RelativeLayout viewInfo;

  private ItemFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewHeader,
      @NonNull ImageView imgViewOption, @NonNull ImageView imgViewSelection,
      @NonNull TextView textViewInfo, @NonNull TextView textViewName,
      @NonNull RelativeLayout viewInfo) {
    this.rootView = rootView;
    this.imgViewHeader = imgViewHeader;
    this.imgViewOption = imgViewOption;
    this.imgViewSelection = imgViewSelection;
    this.textViewInfo = textViewInfo;
    this.textViewName = textViewName;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a row created for a parent gets that parent's layout params without
    // being added to it. Passing attachToParent as true adds the row and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the six lookups in the order the fields are declared. If imgView_option and view_info are
   * both missing, id stops at imgView_option and that name is reported.
   */
  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgView_header;
      ImageView imgViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHeader == null) {
        break missingId;
      }

      id = R.id.imgView_option;
      ImageView imgViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imgViewOption == null) {
        break missingId;
      }

      id = R.id.imgView_selection;
      ImageView imgViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSelection == null) {
        break missingId;
      }

      id = R.id.textView_info;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.view_info;
      RelativeLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemFileListBinding((LinearLayout) rootView, imgViewHeader, imgViewOption,
          imgViewSelection, textViewInfo, textViewName, viewInfo);
    }
    // Runs only after a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
