/*
 * Binds the month_view_background layout, whose root is a plain View. The root and
 * monthViewBackground refer to the same object, so bind needs no lookup and no cast, and accepts
 * any View.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class MonthViewBackgroundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View monthViewBackground;

  private MonthViewBackgroundBinding(@NonNull View rootView, @NonNull View monthViewBackground) {
    this.rootView = rootView;
    this.monthViewBackground = monthViewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthViewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthViewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_view_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthViewBackgroundBinding bind(@NonNull View rootView) {
    // This is the only failure bind has: a null root throws a NullPointerException with message
    // rootView, since there is no child ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView; setting properties through either field changes the one view.
    View monthViewBackground = rootView;

    return new MonthViewBackgroundBinding(rootView, monthViewBackground);
  }
}
