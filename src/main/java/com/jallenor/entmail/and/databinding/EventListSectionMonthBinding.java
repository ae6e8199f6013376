/*
 * Binds the event_list_section_month layout, in which one TextView is the whole tree and also the
 * section title. bind skips id lookups entirely. It checks the root for null and casts it, so both
 * fields end up referring to the same view.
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

public final class EventListSectionMonthBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventSectionTitle;

  private EventListSectionMonthBinding(@NonNull TextView rootView,
      @NonNull TextView eventSectionTitle) {
    this.rootView = rootView;
    this.eventSectionTitle = eventSectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListSectionMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListSectionMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_list_section_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListSectionMonthBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a TextView, or this cast throws ClassCastException. No id is
    // checked, so any TextView is accepted.
    TextView eventSectionTitle = (TextView) rootView;

    return new EventListSectionMonthBinding((TextView) rootView, eventSectionTitle);
  }
}
