/*
 * Wraps a day_monthly_event_view layout whose root is a single TextView, exposing it both through
 * getRoot and as dayMonthlyEventId.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class DayMonthlyEventViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dayMonthlyEventId;

  private DayMonthlyEventViewBinding(@NonNull TextView rootView,
      @NonNull TextView dayMonthlyEventId) {
    this.rootView = rootView;
    this.dayMonthlyEventId = dayMonthlyEventId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthlyEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the TextView gets no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthlyEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the layout params without attaching. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.day_monthly_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthlyEventViewBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView, since casting null would otherwise succeed and leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView dayMonthlyEventId = (TextView) rootView;

    return new DayMonthlyEventViewBinding((TextView) rootView, dayMonthlyEventId);
  }
}
