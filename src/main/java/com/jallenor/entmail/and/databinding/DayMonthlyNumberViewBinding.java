/*
 * Wraps a day_monthly_number_view layout made of one TextView root, which getRoot and
 * dayMonthlyNumberId both return.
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

public final class DayMonthlyNumberViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, since both come from the single argument to bind.
   */
  @NonNull
  public final TextView dayMonthlyNumberId;

  private DayMonthlyNumberViewBinding(@NonNull TextView rootView,
      @NonNull TextView dayMonthlyNumberId) {
    this.rootView = rootView;
    this.dayMonthlyNumberId = dayMonthlyNumberId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthlyNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthlyNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. addView below attaches the root on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.day_monthly_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthlyNumberViewBinding bind(@NonNull View rootView) {
    // An explicit null check, because a cast of null would pass and build a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView dayMonthlyNumberId = (TextView) rootView;

    return new DayMonthlyNumberViewBinding((TextView) rootView, dayMonthlyNumberId);
  }
}
