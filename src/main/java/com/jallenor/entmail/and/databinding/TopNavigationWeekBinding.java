/*
 * Binds R.layout.top_navigation_week, whose root is a RelativeLayout holding two arrow image views
 * and a MyTextView, into final fields. Unlike the plain top navigation binding, inflate creates
 * the layout's own root and only adds it to a parent when asked, and bind keeps that root as a
 * RelativeLayout. A missing child id ends in a NullPointerException naming it.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class TopNavigationWeekBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the narrower type without callers casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topLeftArrow;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final MyTextView topValue;

  private TopNavigationWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topLeftArrow, @NonNull ImageView topRightArrow,
      @NonNull MyTextView topValue) {
    this.rootView = rootView;
    this.topLeftArrow = topLeftArrow;
    this.topRightArrow = topRightArrow;
    this.topValue = topValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: with no parent, layout_* attributes on the layout's root are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent is used only to build the root's layout
    // params; adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.top_navigation_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the new root, not from parent, so lookups see only this layout's views.
    return bind(root);
  }

  @NonNull
  public static TopNavigationWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.top_left_arrow;
      ImageView topLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (topLeftArrow == null) {
        break missingId;
      }

      id = R.id.top_right_arrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      id = R.id.top_value;
      MyTextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other view type throws
      // ClassCastException here after all three children were found.
      return new TopNavigationWeekBinding((RelativeLayout) rootView, topLeftArrow, topRightArrow,
          topValue);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
