/*
 * Either inflates obdeto_folder_tree_sheet_fragment or wraps an existing tree, and exposes two
 * RelativeLayout children as final fields. inflate only creates the views and defers to bind,
 * which does the id lookups and the root cast, so both entry points fail in the same way on a tree
 * that does not match.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
 * Binds obdeto_folder_tree_sheet_fragment. The root must be a LinearLayout with container and
 * layout_save_obdeto among its descendants.
 */
public final class ObdetoFolderTreeSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout layoutSaveObdeto;

  /**
   * Private constructor; the only callers are the bind path after both children have been found.
   */
  private ObdetoFolderTreeSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout layoutSaveObdeto) {
    this.rootView = rootView;
    this.container = container;
    this.layoutSaveObdeto = layoutSaveObdeto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdetoFolderTreeSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdetoFolderTreeSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.obdeto_folder_tree_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdetoFolderTreeSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // container is searched before layout_save_obdeto, so if both are missing, the message names
    // container.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_save_obdeto;
      RelativeLayout layoutSaveObdeto = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveObdeto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, only after both
      // lookups have passed.
      return new ObdetoFolderTreeSheetFragmentBinding((LinearLayout) rootView, container,
          layoutSaveObdeto);
    }
    // id still holds the lookup that triggered the break, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
