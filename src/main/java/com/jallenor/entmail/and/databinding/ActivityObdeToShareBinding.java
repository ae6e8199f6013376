/*
 * Wraps the views of the R.layout.activity_r_cloud_share layout, rooted at a ScrollView, in one
 * object with a final field per view. Callers use inflate, which builds the view tree and hands
 * its root to bind, or call bind directly on a tree built elsewhere. bind looks up fourteen child
 * views by id and is the only caller of the private constructor, so an instance exists only when
 * every view was found. A missing view ends bind with a NullPointerException naming the first
 * absent id, and a root of another type fails the ScrollView cast.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.jallenor.entmail.and.R;

/**
   * @noinspection ALL
   */
  public final class ActivityObdeToShareBinding implements ViewBinding {
    /**
     * Root of the tree given to bind; private, and reachable only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below holds the child view that bind found under the matching id; none can
     * be null, because bind throws before construction whenever a lookup fails.
     */
    @NonNull
    public final ConstraintLayout canEditRow;

    @NonNull
    public final ChipGroup chipGroupTo;

    @NonNull
    public final View dividerTo;

    @NonNull
    public final ImageView imageViewCanEdit;

    @NonNull
    public final ImageView imageViewSecure;

    @NonNull
    public final ImageView imgViewCloudFile;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MultiAutoCompleteTextView textInputEditTextTo;

    @NonNull
    public final TextView textViewCanEdit;

    @NonNull
    public final TextView textViewFileDetails;

    @NonNull
    public final TextView textViewFileName;

    @NonNull
    public final TextView textViewSecure;

    @NonNull
    public final SwitchCompat toggleBtn;

    @NonNull
    public final SwitchCompat toggleBtnEdit;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * body just stores each reference.
     */
    private ActivityObdeToShareBinding(@NonNull ScrollView rootView,
        @NonNull ConstraintLayout canEditRow, @NonNull ChipGroup chipGroupTo,
        @NonNull View dividerTo, @NonNull ImageView imageViewCanEdit,
        @NonNull ImageView imageViewSecure, @NonNull ImageView imgViewCloudFile,
        @NonNull RecyclerView recyclerView, @NonNull MultiAutoCompleteTextView textInputEditTextTo,
        @NonNull TextView textViewCanEdit, @NonNull TextView textViewFileDetails,
        @NonNull TextView textViewFileName, @NonNull TextView textViewSecure,
        @NonNull SwitchCompat toggleBtn, @NonNull SwitchCompat toggleBtnEdit) {
      this.rootView = rootView;
      this.canEditRow = canEditRow;
      this.chipGroupTo = chipGroupTo;
      this.dividerTo = dividerTo;
      this.imageViewCanEdit = imageViewCanEdit;
      this.imageViewSecure = imageViewSecure;
      this.imgViewCloudFile = imgViewCloudFile;
      this.recyclerView = recyclerView;
      this.textInputEditTextTo = textInputEditTextTo;
      this.textViewCanEdit = textViewCanEdit;
      this.textViewFileDetails = textViewFileDetails;
      this.textViewFileName = textViewFileName;
      this.textViewSecure = textViewSecure;
      this.toggleBtn = toggleBtn;
      this.toggleBtnEdit = toggleBtnEdit;
    }

    /**
     * Returns the same ScrollView object on every call, the one that was passed to bind.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
      return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root belongs to no ViewGroup.
     */
    @NonNull
    public static ActivityObdeToShareBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityObdeToShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, even when attaching is requested, because with true the
      // inflater would return the parent rather than the new root and bind would search the wrong
      // view; the parent is used here only to build layout params, and the attaching is done by
      // the addView below.
      View root = inflater.inflate(R.layout.activity_r_cloud_share, parent, false);
      // A true flag with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding runs after attaching, so if a lookup fails the view stays added to the parent.
      return bind(root);
    }

    @NonNull
    public static ActivityObdeToShareBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is missing.
      int id;
      missingId: {
        // Each step stores the id before its lookup, so when a lookup returns null and breaks out,
        // id still holds the one that failed. Lookups run in this fixed order and stop at the
        // first failure; for example, if both chipGroup_to and toggle_btn are absent, only
        // chipGroup_to is reported.
        id = R.id.can_edit_row;
        ConstraintLayout canEditRow = ViewBindings.findChildViewById(rootView, id);
        if (canEditRow == null) {
          break missingId;
        }

        id = R.id.chipGroup_to;
        ChipGroup chipGroupTo = ViewBindings.findChildViewById(rootView, id);
        if (chipGroupTo == null) {
          break missingId;
        }

        id = R.id.divider_to;
        View dividerTo = ViewBindings.findChildViewById(rootView, id);
        if (dividerTo == null) {
          break missingId;
        }

        id = R.id.imageView_can_edit;
        ImageView imageViewCanEdit = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCanEdit == null) {
          break missingId;
        }

        id = R.id.imageView_secure;
        ImageView imageViewSecure = ViewBindings.findChildViewById(rootView, id);
        if (imageViewSecure == null) {
          break missingId;
        }

        id = R.id.imgView_cloud_file;
        ImageView imgViewCloudFile = ViewBindings.findChildViewById(rootView, id);
        if (imgViewCloudFile == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.textInputEditText_to;
        MultiAutoCompleteTextView textInputEditTextTo = ViewBindings.findChildViewById(rootView, id);
        if (textInputEditTextTo == null) {
          break missingId;
        }

        id = R.id.textView_can_edit;
        TextView textViewCanEdit = ViewBindings.findChildViewById(rootView, id);
        if (textViewCanEdit == null) {
          break missingId;
        }

        id = R.id.textView_file_details;
        TextView textViewFileDetails = ViewBindings.findChildViewById(rootView, id);
        if (textViewFileDetails == null) {
          break missingId;
        }

        id = R.id.textView_file_name;
        TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
        if (textViewFileName == null) {
          break missingId;
        }

        id = R.id.textView_secure;
        TextView textViewSecure = ViewBindings.findChildViewById(rootView, id);
        if (textViewSecure == null) {
          break missingId;
        }

        id = R.id.toggle_btn;
        SwitchCompat toggleBtn = ViewBindings.findChildViewById(rootView, id);
        if (toggleBtn == null) {
          break missingId;
        }

        id = R.id.toggle_btn_edit;
        SwitchCompat toggleBtnEdit = ViewBindings.findChildViewById(rootView, id);
        if (toggleBtnEdit == null) {
          break missingId;
        }

        // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
        // the root is not a ScrollView.
        return new ActivityObdeToShareBinding((ScrollView) rootView, canEditRow, chipGroupTo,
            dividerTo, imageViewCanEdit, imageViewSecure, imgViewCloudFile, recyclerView,
            textInputEditTextTo, textViewCanEdit, textViewFileDetails, textViewFileName,
            textViewSecure, toggleBtn, toggleBtnEdit);
      }
      // Turns the numeric id into its resource name, so a missing toggle_btn gives a message
      // ending in id/toggle_btn rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
