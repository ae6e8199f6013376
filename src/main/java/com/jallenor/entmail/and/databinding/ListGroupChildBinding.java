/*
 * Binds a child row of a grouped list, an icon plus a text label under a LinearLayout root.
 * Callers inflate through either overload, and both route into bind. bind looks up the icon, then
 * the label, and returns a binding only when both exist.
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

public final class ListGroupChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final TextView textViewChildListItem;

  private ListGroupChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenuIcon,
      @NonNull TextView textViewChildListItem) {
    this.rootView = rootView;
    this.imgMenuIcon = imgMenuIcon;
    this.textViewChildListItem = textViewChildListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row unattached; adapters that need correct layout
    // params should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is img_menu_icon, then textView_childListItem. The first one that returns
    // null is the ID reported by the exception below.
    missingId: {
      id = R.id.img_menu_icon;
      ImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      id = R.id.textView_childListItem;
      TextView textViewChildListItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildListItem == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast requires the inflated root to be a
      // LinearLayout.
      return new ListGroupChildBinding((LinearLayout) rootView, imgMenuIcon, textViewChildListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
