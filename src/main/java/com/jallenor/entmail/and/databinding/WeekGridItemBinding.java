/*
 * Binds R.layout.week_grid_item, whose root is a single ImageView. inflate builds it, adds it to a
 * parent only when asked, and passes it to bind, which null-checks and casts it. Both getRoot and
 * the weekHolder field give the same ImageView.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class WeekGridItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, since bind passes one cast view for both; changing one through
   * either reference changes the other.
   */
  @NonNull
  public final ImageView weekHolder;

  private WeekGridItemBinding(@NonNull ImageView rootView, @NonNull ImageView weekHolder) {
    this.rootView = rootView;
    this.weekHolder = weekHolder;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; attachToParent
    // controls the add.
    View root = inflater.inflate(R.layout.week_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekGridItemBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view itself serves as weekHolder, and a non-ImageView
    // throws ClassCastException.
    ImageView view = (ImageView) rootView;

    return new WeekGridItemBinding((ImageView) rootView, view);
  }
}
