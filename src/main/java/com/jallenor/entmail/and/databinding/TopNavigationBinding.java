/*
 * Binds the three views of R.layout.top_navigation, two arrow image views and a MyTextView, into
 * final fields. inflate attaches the layout to a required parent and binds from that parent; bind
 * looks the ids up in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class TopNavigationBinding implements ViewBinding {
  /**
   * Set to the view passed to bind, which after inflate is the caller's parent rather than a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView topLeftArrow;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final MyTextView topValue;

  private TopNavigationBinding(@NonNull View rootView, @NonNull ImageView topLeftArrow,
      @NonNull ImageView topRightArrow, @NonNull MyTextView topValue) {
    this.rootView = rootView;
    this.topLeftArrow = topLeftArrow;
    this.topRightArrow = topRightArrow;
    this.topValue = topValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the layout is always attached to it and bind
    // then searches from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the views to parent; the returned
    // view is not needed.
    inflater.inflate(R.layout.top_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static TopNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Lookups run left arrow, right arrow, then text; a break leaves id on the one that failed,
    // and the later lookups are skipped.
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

      // Reached only when all three lookups succeeded, so each field is non-null.
      return new TopNavigationBinding(rootView, topLeftArrow, topRightArrow, topValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
