/*
 * Binds the fragment_month layout: a RelativeLayout root, exposed both through getRoot and as
 * monthCalendarHolder, and one required MonthViewWrapper child found by id. Both inflate overloads
 * create the tree and end in bind.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MonthViewWrapper;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView; bind assigns both from the one cast of the root.
   */
  @NonNull
  public final RelativeLayout monthCalendarHolder;

  @NonNull
  public final MonthViewWrapper monthViewWrapper;

  private FragmentMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monthCalendarHolder, @NonNull MonthViewWrapper monthViewWrapper) {
    this.rootView = rootView;
    this.monthCalendarHolder = monthCalendarHolder;
    this.monthViewWrapper = monthViewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any lookup. id
      // is still unset at this point, but the only break follows its assignment, so it is set
      // whenever the error path runs.
      RelativeLayout monthCalendarHolder = (RelativeLayout) rootView;

      id = R.id.month_view_wrapper;
      MonthViewWrapper monthViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthViewWrapper == null) {
        break missingId;
      }

      return new FragmentMonthBinding((RelativeLayout) rootView, monthCalendarHolder,
          monthViewWrapper);
    }
    // Only month_view_wrapper can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
