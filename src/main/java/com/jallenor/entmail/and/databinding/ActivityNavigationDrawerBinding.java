/*
 * Binds a layout holding a bottom navigation bar, a fragment container and a progress bar under a
 * RelativeLayout root. bind finds the three children by ID and treats the root itself as
 * mainLayout. It throws a NullPointerException naming the first missing ID, and the private
 * constructor runs only after every child is found.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallenor.entmail.and.R;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout frameFragment,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.frameFragment = frameFragment;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing bottom_navigationView or frame_fragment is
      // reported before a non-RelativeLayout root can fail the cast.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // R.id constants are app-wide, and other bindings here also use progress_bar; the search
      // stays inside this root.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityNavigationDrawerBinding((RelativeLayout) rootView, bottomNavigationView,
          frameFragment, mainLayout, progressBar);
    }
    // Example: a layout missing only progress_bar leaves id at R.id.progress_bar, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
