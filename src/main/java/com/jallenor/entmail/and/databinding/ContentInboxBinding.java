/*
 * Wraps the content_inbox layout in typed references to its ConstraintLayout root and six required
 * children: an ImageView, two RelativeLayouts, a LottieAnimationView, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads inflate detached, optionally add the root to the
 * parent, and end in bind. bind resolves the six children by id in a fixed order and throws on the
 * first one missing, so none of the public fields of a returned binding is null.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenor.entmail.and.R;

public final class ContentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmptyMail;

  @NonNull
  public final RelativeLayout layoutLoadingMail;

  @NonNull
  public final RelativeLayout layoutNoMail;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerViewInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentInboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmptyMail,
      @NonNull RelativeLayout layoutLoadingMail, @NonNull RelativeLayout layoutNoMail,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerViewInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgEmptyMail = imgEmptyMail;
    this.layoutLoadingMail = layoutLoadingMail;
    this.layoutNoMail = layoutNoMail;
    this.lottieView = lottieView;
    this.recyclerViewInbox = recyclerViewInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params, and the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent build the root's layout params without adding the root.
    // addView below attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInboxBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block lets each null lookup jump straight to the error code with id set to the
    // failed resource. If layout_no_mail is absent, img_empty_mail and layout_loading_mail were
    // found and the last three ids are never searched.
    missingId: {
      id = R.id.img_empty_mail;
      ImageView imgEmptyMail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyMail == null) {
        break missingId;
      }

      id = R.id.layout_loading_mail;
      RelativeLayout layoutLoadingMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMail == null) {
        break missingId;
      }

      id = R.id.layout_no_mail;
      RelativeLayout layoutNoMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMail == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recyclerView_inbox;
      RecyclerView recyclerViewInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInbox == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found.
      return new ContentInboxBinding((ConstraintLayout) rootView, imgEmptyMail, layoutLoadingMail,
          layoutNoMail, lottieView, recyclerViewInbox, swipeRefreshLayout);
    }
    // getResourceName makes the message name the id rather than print its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
