/*
 * Gathers the fifteen views of the calendar event repeat layout into one object whose fields are
 * all final. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each child by ID and hands the views, with the root, to the private constructor.
 * The static factories are the only way to get an instance, and one absent ID stops binding with
 * an exception rather than leaving a field null.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ActivityCalendarEventRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxRelativeDate;

  @NonNull
  public final ConstraintLayout recursDateLayout;

  @NonNull
  public final ConstraintLayout recursDayLayout;

  @NonNull
  public final ConstraintLayout recursIntervalLayout;

  @NonNull
  public final ConstraintLayout recursRelativeDateLayout;

  @NonNull
  public final AppCompatSpinner spinnerRepeat;

  @NonNull
  public final EditText textInputEditTextRecurs;

  @NonNull
  public final TextView textInputEditTextRepeat;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewDaySelector;

  @NonNull
  public final TextView textViewDays;

  @NonNull
  public final TextView textViewRecurs;

  @NonNull
  public final TextView textViewRelativeDate;

  @NonNull
  public final TextView textViewSelectDay;

  @NonNull
  public final TextView textViewTill;

  private ActivityCalendarEventRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxRelativeDate, @NonNull ConstraintLayout recursDateLayout,
      @NonNull ConstraintLayout recursDayLayout, @NonNull ConstraintLayout recursIntervalLayout,
      @NonNull ConstraintLayout recursRelativeDateLayout, @NonNull AppCompatSpinner spinnerRepeat,
      @NonNull EditText textInputEditTextRecurs, @NonNull TextView textInputEditTextRepeat,
      @NonNull TextView textViewDay, @NonNull TextView textViewDaySelector,
      @NonNull TextView textViewDays, @NonNull TextView textViewRecurs,
      @NonNull TextView textViewRelativeDate, @NonNull TextView textViewSelectDay,
      @NonNull TextView textViewTill) {
    this.rootView = rootView;
    this.checkboxRelativeDate = checkboxRelativeDate;
    this.recursDateLayout = recursDateLayout;
    this.recursDayLayout = recursDayLayout;
    this.recursIntervalLayout = recursIntervalLayout;
    this.recursRelativeDateLayout = recursRelativeDateLayout;
    this.spinnerRepeat = spinnerRepeat;
    this.textInputEditTextRecurs = textInputEditTextRecurs;
    this.textInputEditTextRepeat = textInputEditTextRepeat;
    this.textViewDay = textViewDay;
    this.textViewDaySelector = textViewDaySelector;
    this.textViewDays = textViewDays;
    this.textViewRecurs = textViewRecurs;
    this.textViewRelativeDate = textViewRelativeDate;
    this.textViewSelectDay = textViewSelectDay;
    this.textViewTill = textViewTill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarEventRepeatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarEventRepeatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for building layout parameters only, so the call returns the
    // layout's own root rather than the parent that attaching here would return; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_calendar_event_repeat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarEventRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below; lookups run in the order the fields are declared, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.checkbox_relative_date;
      CheckBox checkboxRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRelativeDate == null) {
        break missingId;
      }

      id = R.id.recurs_date_layout;
      ConstraintLayout recursDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (recursDateLayout == null) {
        break missingId;
      }

      id = R.id.recurs_day_layout;
      ConstraintLayout recursDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (recursDayLayout == null) {
        break missingId;
      }

      id = R.id.recurs_interval_layout;
      ConstraintLayout recursIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (recursIntervalLayout == null) {
        break missingId;
      }

      id = R.id.recurs_relative_date_layout;
      ConstraintLayout recursRelativeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (recursRelativeDateLayout == null) {
        break missingId;
      }

      id = R.id.spinner_repeat;
      AppCompatSpinner spinnerRepeat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepeat == null) {
        break missingId;
      }

      id = R.id.textInputEditText_recurs;
      EditText textInputEditTextRecurs = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextRecurs == null) {
        break missingId;
      }

      id = R.id.textInputEditText_repeat;
      TextView textInputEditTextRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextRepeat == null) {
        break missingId;
      }

      id = R.id.textView_day;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textView_day_selector;
      TextView textViewDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaySelector == null) {
        break missingId;
      }

      id = R.id.textView_days;
      TextView textViewDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewDays == null) {
        break missingId;
      }

      id = R.id.textView_recurs;
      TextView textViewRecurs = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecurs == null) {
        break missingId;
      }

      id = R.id.textView_relative_date;
      TextView textViewRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelativeDate == null) {
        break missingId;
      }

      id = R.id.textView_select_day;
      TextView textViewSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectDay == null) {
        break missingId;
      }

      id = R.id.textView_till;
      TextView textViewTill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTill == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityCalendarEventRepeatBinding((ConstraintLayout) rootView,
          checkboxRelativeDate, recursDateLayout, recursDayLayout, recursIntervalLayout,
          recursRelativeDateLayout, spinnerRepeat, textInputEditTextRecurs, textInputEditTextRepeat,
          textViewDay, textViewDaySelector, textViewDays, textViewRecurs, textViewRelativeDate,
          textViewSelectDay, textViewTill);
    }
    // id still holds the ID of the lookup that failed; for example, if recurs_day_layout is
    // absent, the first two lookups succeed, id equals R.id.recurs_day_layout, and getResourceName
    // returns the full name in package:type/entry form, ending in id/recurs_day_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a caller gets either every view or this exception
    // naming the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
