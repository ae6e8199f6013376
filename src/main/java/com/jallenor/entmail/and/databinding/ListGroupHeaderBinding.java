/*
 * Binds a group header row whose root is a RelativeLayout and exposes five children: two images, a
 * text container, a label and an expand area. The inflate overloads create the view and hand it to
 * bind. bind checks the five IDs in a fixed order and either builds the binding or throws naming
 * the first absent one. Unlike the list-row bindings, this root type is RelativeLayout, and
 * getRoot returns that type.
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

public final class ListGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgExpandList;

  @NonNull
  public final ImageView imgMenuIconHeader;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textViewListHeaderItem;

  @NonNull
  public final RelativeLayout viewExpand;

  private ListGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgExpandList, @NonNull ImageView imgMenuIconHeader,
      @NonNull LinearLayout layoutText, @NonNull TextView textViewListHeaderItem,
      @NonNull RelativeLayout viewExpand) {
    this.rootView = rootView;
    this.imgExpandList = imgExpandList;
    this.imgMenuIconHeader = imgMenuIconHeader;
    this.layoutText = layoutText;
    this.textViewListHeaderItem = textViewListHeaderItem;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static ListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence: expand image, header icon, text container, label, expand area.
    // If the first two were both missing, img_expand_list is reported, because the block exits at
    // the first null.
    missingId: {
      id = R.id.img_expand_list;
      ImageView imgExpandList = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandList == null) {
        break missingId;
      }

      id = R.id.img_menu_icon_header;
      ImageView imgMenuIconHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIconHeader == null) {
        break missingId;
      }

      // The generic lookup result is cast to LinearLayout on assignment. If the view under this ID
      // is another class, ClassCastException is thrown instead of the missing-ID error.
      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.textView_listHeaderItem;
      TextView textViewListHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewListHeaderItem == null) {
        break missingId;
      }

      id = R.id.view_expand;
      RelativeLayout viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // All five children are confirmed here, and the root cast requires the layout's top view to
      // be a RelativeLayout.
      return new ListGroupHeaderBinding((RelativeLayout) rootView, imgExpandList, imgMenuIconHeader,
          layoutText, textViewListHeaderItem, viewExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
