/*
 * Binds R.layout.week_now_marker, whose root is one ImageView with no child ids. inflate builds
 * it, adds it to a parent only when asked, and passes it to bind, which null-checks and casts it.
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

public final class WeekNowMarkerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private WeekNowMarkerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekNowMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekNowMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only supplies layout params; the
    // attachToParent flag decides the actual add.
    View root = inflater.inflate(R.layout.week_now_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekNowMarkerBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" instead of wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new WeekNowMarkerBinding((ImageView) rootView);
  }
}
