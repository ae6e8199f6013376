/*
 * Gives typed access to the fragment_bottom_create_folder layout under a LinearLayout root. The
 * layout holds a folder-name EditText, a RelativeLayout for adding, an options RecyclerView, a
 * nest-folder RelativeLayout, TextView and plain View, a sub-folder Switch and its TextView.
 * inflate creates the tree, and bind then resolves eight children by id in field order. The
 * binding is built only when every lookup succeeds. Otherwise a NullPointerException names the
 * first missing resource.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class FragmentBottomCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFolderName;

  @NonNull
  public final RelativeLayout layoutAddFolder;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final RelativeLayout rlNestFolder;

  @NonNull
  public final Switch switchSubFolder;

  @NonNull
  public final TextView textViewSubFolder;

  @NonNull
  public final TextView tvNestFolder;

  /**
   * Typed as a plain View, so a view of any class carrying view_nest_folder satisfies bind.
   */
  @NonNull
  public final View viewNestFolder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBottomCreateFolderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextFolderName, @NonNull RelativeLayout layoutAddFolder,
      @NonNull RecyclerView recyclerViewOptions, @NonNull RelativeLayout rlNestFolder,
      @NonNull Switch switchSubFolder, @NonNull TextView textViewSubFolder,
      @NonNull TextView tvNestFolder, @NonNull View viewNestFolder) {
    this.rootView = rootView;
    this.editTextFolderName = editTextFolderName;
    this.layoutAddFolder = layoutAddFolder;
    this.recyclerViewOptions = recyclerViewOptions;
    this.rlNestFolder = rlNestFolder;
    this.switchSubFolder = switchSubFolder;
    this.textViewSubFolder = textViewSubFolder;
    this.tvNestFolder = tvNestFolder;
    this.viewNestFolder = viewNestFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root container layout params. The addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCreateFolderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      // An absent view ends the remaining lookups. If several are missing, only the first in this
      // order is reported.
      id = R.id.editText_folder_name;
      EditText editTextFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFolderName == null) {
        break missingId;
      }

      id = R.id.layout_add_folder;
      RelativeLayout layoutAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFolder == null) {
        break missingId;
      }

      // FragmentBottomSheetBinding looks up the same recyclerView_options id. Each lookup is
      // confined to its own root, so the two layouts do not interfere.
      id = R.id.recyclerView_options;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.rl_nest_folder;
      RelativeLayout rlNestFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlNestFolder == null) {
        break missingId;
      }

      id = R.id.switch_sub_folder;
      Switch switchSubFolder = ViewBindings.findChildViewById(rootView, id);
      if (switchSubFolder == null) {
        break missingId;
      }

      id = R.id.textView_sub_folder;
      TextView textViewSubFolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubFolder == null) {
        break missingId;
      }

      id = R.id.tv_nest_folder;
      TextView tvNestFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNestFolder == null) {
        break missingId;
      }

      id = R.id.view_nest_folder;
      // Any view class is accepted here, so this check only confirms the id exists under the root.
      View viewNestFolder = ViewBindings.findChildViewById(rootView, id);
      if (viewNestFolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new FragmentBottomCreateFolderBinding((LinearLayout) rootView, editTextFolderName,
          layoutAddFolder, recyclerViewOptions, rlNestFolder, switchSubFolder, textViewSubFolder,
          tvNestFolder, viewNestFolder);
    }
    // getResourceName returns the full package:type/entry name. If tv_nest_folder is the first
    // view missing, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
