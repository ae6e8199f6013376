/*
 * Wraps the nav_header_inbox view tree and exposes its RelativeLayout root, one image view and two
 * text views as final fields. Both inflate overloads build the tree and pass it to bind, which
 * looks up each child by id and returns a binding only when all three are found.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class NavHeaderInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView navHeaderSubtitle;

  @NonNull
  public final TextView navHeaderTitle;

  /**
   * Private, so every instance comes from bind after each child lookup has succeeded.
   */
  private NavHeaderInboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView navHeaderSubtitle, @NonNull TextView navHeaderTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navHeaderSubtitle = navHeaderSubtitle;
    this.navHeaderTitle = navHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and only takes layout params from parent; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The lookups run in field order, so only the first absent id is reported. For example, with
    // imageView present but nav_header_subtitle absent, id ends as R.id.nav_header_subtitle and
    // nav_header_title is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_header_subtitle;
      TextView navHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.nav_header_title;
      TextView navHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even if all three
      // children were found.
      return new NavHeaderInboxBinding((RelativeLayout) rootView, imageView, navHeaderSubtitle,
          navHeaderTitle);
    }
    // Reached only through a break, so id holds the first missing view, which getResourceName
    // renders as a full "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
