/*
 * Binds a layout whose root FrameLayout doubles as the fragment container and holds one required
 * BottomNavigationView. inflate loads R.layout.activity_r_cloud, and bind resolves the single
 * child before exposing the root under two fields.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallenor.entmail.and.R;

public final class ActivityObdeToBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout frameFragment;

  private ActivityObdeToBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_r_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdeToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing bottom_navigation is the only way to reach the throw
      // below.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Runs after the lookup, so a wrong root type surfaces as ClassCastException only once
      // bottom_navigation was found.
      FrameLayout frameFragment = (FrameLayout) rootView;

      return new ActivityObdeToBinding((FrameLayout) rootView, bottomNavigation, frameFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
