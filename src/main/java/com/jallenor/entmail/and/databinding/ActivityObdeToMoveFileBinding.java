/*
 * Wraps a layout whose root FrameLayout is the only bound view. bind does no child lookups and
 * exposes that root both through getRoot and as frameFragment.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class ActivityObdeToMoveFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a child.
   */
  @NonNull
  public final FrameLayout frameFragment;

  private ActivityObdeToMoveFileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdeToMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdeToMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_r_cloud_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdeToMoveFileBinding bind(@NonNull View rootView) {
    // Since there are no lookups, there is no missing-ID path. Without this check a null root
    // would pass the cast and end up in both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a FrameLayout.
    FrameLayout frameFragment = (FrameLayout) rootView;

    return new ActivityObdeToMoveFileBinding((FrameLayout) rootView, frameFragment);
  }
}
