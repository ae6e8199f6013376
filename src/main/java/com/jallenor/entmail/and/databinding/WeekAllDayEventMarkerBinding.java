/*
 * Binds R.layout.week_all_day_event_marker, whose root is a single TextView with no children to
 * look up. inflate creates that view, optionally adds it to a parent, and bind wraps it after a
 * null check and a cast.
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

public final class WeekAllDayEventMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WeekAllDayEventMarkerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; adding is left to the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.week_all_day_event_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails with the message "rootView" instead of producing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here.
    return new WeekAllDayEventMarkerBinding((TextView) rootView);
  }
}
