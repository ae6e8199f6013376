/*
 * Wraps the weekly_view_day_letter layout, whose root view is itself the only MyTextView, so the
 * root and weekDayLabel are the same object. Both inflate overloads end in bind, and bind also
 * accepts a view that was inflated elsewhere.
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

public final class WeeklyViewDayLetterBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView weekDayLabel;

  private WeeklyViewDayLetterBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView weekDayLabel) {
    this.rootView = rootView;
    this.weekDayLabel = weekDayLabel;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewDayLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyViewDayLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the parent only supplies layout parameters. Attaching
    // is done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.weekly_view_day_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewDayLetterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a MyTextView, because the root doubles as the
    // label.
    MyTextView weekDayLabel = (MyTextView) rootView;

    return new WeeklyViewDayLetterBinding((MyTextView) rootView, weekDayLabel);
  }
}
