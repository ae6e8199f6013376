/*
 * Binds the fragment_file_list layout: a ConstraintLayout root holding three floating action
 * buttons, an ImageView, a LinearLayout, two progress bars, a RecyclerView, a CustomSpinner, a
 * TextView and a FrameLayout. inflate creates the layout and hands the root to bind, which fetches
 * the eleven children by id in declaration order and throws on the first one it cannot find. There
 * are twelve public fields because fragFileListMain is the root itself rather than a child, so it
 * and getRoot() return the same object.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallenor.entmail.and.R;
import com.zenrovex.indiasdk.custom.CustomSpinner;

public final class FragmentFileListBinding implements ViewBinding {
  /**
   * Same object as fragFileListMain; both are set from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabStorage;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Not looked up by id: bind casts the root to fill it, so it is never a descendant and can never
   * cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout fragFileListMain;

  @NonNull
  public final ImageView imgViewList;

  @NonNull
  public final LinearLayout noFileLayout;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final ProgressBar progressBarLoader2;

  @NonNull
  public final RecyclerView recyclerViewFile;

  /**
   * Typed as CustomSpinner, so the view with id spinner_filter must be of that class or a
   * subclass; a view of another class under that id fails with ClassCastException on assignment.
   */
  @NonNull
  public final CustomSpinner spinnerFilter;

  @NonNull
  public final TextView textViewSearchResult;

  @NonNull
  public final FrameLayout viewFilter;

  /**
   * Private; reached only from bind after all eleven lookups returned non-null views.
   */
  private FragmentFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabCamera, @NonNull FloatingActionButton fabStorage,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ConstraintLayout fragFileListMain, @NonNull ImageView imgViewList,
      @NonNull LinearLayout noFileLayout, @NonNull ProgressBar progressBarLoader,
      @NonNull ProgressBar progressBarLoader2, @NonNull RecyclerView recyclerViewFile,
      @NonNull CustomSpinner spinnerFilter, @NonNull TextView textViewSearchResult,
      @NonNull FrameLayout viewFilter) {
    this.rootView = rootView;
    this.fabCamera = fabCamera;
    this.fabStorage = fabStorage;
    this.floatingActionButton = floatingActionButton;
    this.fragFileListMain = fragFileListMain;
    this.imgViewList = imgViewList;
    this.noFileLayout = noFileLayout;
    this.progressBarLoader = progressBarLoader;
    this.progressBarLoader2 = progressBarLoader2;
    this.recyclerViewFile = recyclerViewFile;
    this.spinnerFilter = spinnerFilter;
    this.textViewSearchResult = textViewSearchResult;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the new ConstraintLayout root itself;
    // parent, when non-null, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookup order is fab_camera, fab_storage, floatingActionButton, then the root cast, then the
    // remaining seven. With fab_storage and view_filter both absent, the error names fab_storage,
    // because the second lookup breaks first.
    missingId: {
      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fab_storage;
      FloatingActionButton fabStorage = ViewBindings.findChildViewById(rootView, id);
      if (fabStorage == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // A plain cast with no lookup and no change to id; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining seven lookups run.
      ConstraintLayout fragFileListMain = (ConstraintLayout) rootView;

      id = R.id.imgView_list;
      ImageView imgViewList = ViewBindings.findChildViewById(rootView, id);
      if (imgViewList == null) {
        break missingId;
      }

      id = R.id.no_file_layout;
      LinearLayout noFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFileLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader_2;
      ProgressBar progressBarLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader2 == null) {
        break missingId;
      }

      id = R.id.recyclerView_file;
      RecyclerView recyclerViewFile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFile == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      CustomSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.textView_search_result;
      TextView textViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchResult == null) {
        break missingId;
      }

      id = R.id.view_filter;
      FrameLayout viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for rootView; it is the same reference already
      // held in fragFileListMain.
      return new FragmentFileListBinding((ConstraintLayout) rootView, fabCamera, fabStorage,
          floatingActionButton, fragFileListMain, imgViewList, noFileLayout, progressBarLoader,
          progressBarLoader2, recyclerViewFile, spinnerFilter, textViewSearchResult, viewFilter);
    }
    // id holds the id of the lookup that broke the block, never the root's, because the root cast
    // leaves id untouched and cannot break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
