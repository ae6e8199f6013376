/*
 * Wraps the weekly_view_hour_textview layout, whose root is a single MyTextView, so getRoot and
 * weeklyViewHourTextview return the same view. The one-argument inflate passes a null parent and
 * no attaching to the three-argument form, which inflates and then hands the root to bind.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class WeeklyViewHourTextviewBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView weeklyViewHourTextview;

  private WeeklyViewHourTextviewBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView weeklyViewHourTextview) {
    this.rootView = rootView;
    this.weeklyViewHourTextview = weeklyViewHourTextview;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using the parent for
    // layout parameters. The view is attached by addView only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.weekly_view_hour_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views to look up, so the root is cast and used as the field, and a
    // root of any other type throws ClassCastException.
    MyTextView weeklyViewHourTextview = (MyTextView) rootView;

    return new WeeklyViewHourTextviewBinding((MyTextView) rootView, weeklyViewHourTextview);
  }
}
