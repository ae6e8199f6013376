/*
 * Binds R.layout.week_event_marker, whose root is a lone TextView with no child ids. inflate
 * builds it, adds it to a parent only when asked, and passes it to bind, which null-checks and
 * casts it.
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

public final class WeekEventMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WeekEventMarkerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only shapes the layout params; the
    // attachToParent flag decides the actual add.
    View root = inflater.inflate(R.layout.week_event_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekEventMarkerBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" rather than constructing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root makes this cast throw ClassCastException.
    return new WeekEventMarkerBinding((TextView) rootView);
  }
}
