/*
 * Binds the year layout, a table of twelve small month views, to typed fields, so callers reach
 * each month's view, holder and label directly. inflate builds the tree from the layout and hands
 * the root to bind; bind can also be called on a tree inflated elsewhere. bind looks up thirty-six
 * child views one at a time. It either returns a fully populated instance or throws naming the
 * first view it could not find. The root table itself serves as calendarHolder.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.SmallMonthView;

public final class FragmentYearBinding implements ViewBinding {
  /**
   * This is the same object as calendarHolder; bind casts the root for both instead of looking a
   * holder up by id.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Set from the root cast to TableLayout, not from a child lookup, so it equals getRoot().
   */
  @NonNull
  public final TableLayout calendarHolder;

  /**
   * Every month from 1 to 12 has three fields: the SmallMonthView, a RelativeLayout holder and a
   * label View, and bind requires each one. They are declared in name order, which puts month10
   * through month12 between month1 and month1Holder.
   */
  @NonNull
  public final SmallMonthView month1;

  @NonNull
  public final SmallMonthView month10;

  @NonNull
  public final RelativeLayout month10Holder;

  @NonNull
  public final View month10Label;

  @NonNull
  public final SmallMonthView month11;

  @NonNull
  public final RelativeLayout month11Holder;

  @NonNull
  public final View month11Label;

  @NonNull
  public final SmallMonthView month12;

  @NonNull
  public final RelativeLayout month12Holder;

  @NonNull
  public final View month12Label;

  @NonNull
  public final RelativeLayout month1Holder;

  @NonNull
  public final View month1Label;

  @NonNull
  public final SmallMonthView month2;

  @NonNull
  public final RelativeLayout month2Holder;

  @NonNull
  public final View month2Label;

  @NonNull
  public final SmallMonthView month3;

  @NonNull
  public final RelativeLayout month3Holder;

  @NonNull
  public final View month3Label;

  @NonNull
  public final SmallMonthView month4;

  @NonNull
  public final RelativeLayout month4Holder;

  @NonNull
  public final View month4Label;

  @NonNull
  public final SmallMonthView month5;

  @NonNull
  public final RelativeLayout month5Holder;

  @NonNull
  public final View month5Label;

  @NonNull
  public final SmallMonthView month6;

  @NonNull
  public final RelativeLayout month6Holder;

  @NonNull
  public final View month6Label;

  @NonNull
  public final SmallMonthView month7;

  @NonNull
  public final RelativeLayout month7Holder;

  @NonNull
  public final View month7Label;

  @NonNull
  public final SmallMonthView month8;

  @NonNull
  public final RelativeLayout month8Holder;

  @NonNull
  public final View month8Label;

  @NonNull
  public final SmallMonthView month9;

  @NonNull
  public final RelativeLayout month9Holder;

  @NonNull
  public final View month9Label;

  /**
   * Private, so instances come only from bind. The parameters follow the field declaration order,
   * not calendar order, so adding a field means keeping this list and bind's constructor call in
   * step. Each argument is stored as given, with no further checks.
   */
  private FragmentYearBinding(@NonNull TableLayout rootView, @NonNull TableLayout calendarHolder,
      @NonNull SmallMonthView month1, @NonNull SmallMonthView month10,
      @NonNull RelativeLayout month10Holder, @NonNull View month10Label,
      @NonNull SmallMonthView month11, @NonNull RelativeLayout month11Holder,
      @NonNull View month11Label, @NonNull SmallMonthView month12,
      @NonNull RelativeLayout month12Holder, @NonNull View month12Label,
      @NonNull RelativeLayout month1Holder, @NonNull View month1Label,
      @NonNull SmallMonthView month2, @NonNull RelativeLayout month2Holder,
      @NonNull View month2Label, @NonNull SmallMonthView month3,
      @NonNull RelativeLayout month3Holder, @NonNull View month3Label,
      @NonNull SmallMonthView month4, @NonNull RelativeLayout month4Holder,
      @NonNull View month4Label, @NonNull SmallMonthView month5,
      @NonNull RelativeLayout month5Holder, @NonNull View month5Label,
      @NonNull SmallMonthView month6, @NonNull RelativeLayout month6Holder,
      @NonNull View month6Label, @NonNull SmallMonthView month7,
      @NonNull RelativeLayout month7Holder, @NonNull View month7Label,
      @NonNull SmallMonthView month8, @NonNull RelativeLayout month8Holder,
      @NonNull View month8Label, @NonNull SmallMonthView month9,
      @NonNull RelativeLayout month9Holder, @NonNull View month9Label) {
    this.rootView = rootView;
    this.calendarHolder = calendarHolder;
    this.month1 = month1;
    this.month10 = month10;
    this.month10Holder = month10Holder;
    this.month10Label = month10Label;
    this.month11 = month11;
    this.month11Holder = month11Holder;
    this.month11Label = month11Label;
    this.month12 = month12;
    this.month12Holder = month12Holder;
    this.month12Label = month12Label;
    this.month1Holder = month1Holder;
    this.month1Label = month1Label;
    this.month2 = month2;
    this.month2Holder = month2Holder;
    this.month2Label = month2Label;
    this.month3 = month3;
    this.month3Holder = month3Holder;
    this.month3Label = month3Label;
    this.month4 = month4;
    this.month4Holder = month4Holder;
    this.month4Label = month4Label;
    this.month5 = month5;
    this.month5Holder = month5Holder;
    this.month5Label = month5Label;
    this.month6 = month6;
    this.month6Holder = month6Holder;
    this.month6Label = month6Label;
    this.month7 = month7;
    this.month7Holder = month7Holder;
    this.month7Label = month7Label;
    this.month8 = month8;
    this.month8Holder = month8Holder;
    this.month8Label = month8Label;
    this.month9 = month9;
    this.month9Holder = month9Holder;
    this.month9Label = month9Label;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // table itself rather than the parent. A non-null parent supplies layout params either way.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-six child lookups in a fixed order and returns only when all succeed. The order is
   * by name rather than by month, so the reported view is the first missing one in that order. If
   * both month_2 and month_10 are absent, the message names month_10, because its lookup runs
   * earlier.
   */
  @NonNull
  public static FragmentYearBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup here: the root must itself be a TableLayout, or this cast throws
      // ClassCastException before any month is checked.
      TableLayout calendarHolder = (TableLayout) rootView;

      // Within each month the view is checked first, then the holder, then the label, so a month
      // missing both its view and its label reports the view.
      id = R.id.month_1;
      SmallMonthView month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.month_10;
      SmallMonthView month10 = ViewBindings.findChildViewById(rootView, id);
      if (month10 == null) {
        break missingId;
      }

      id = R.id.month_10_holder;
      RelativeLayout month10Holder = ViewBindings.findChildViewById(rootView, id);
      if (month10Holder == null) {
        break missingId;
      }

      id = R.id.month_10_label;
      View month10Label = ViewBindings.findChildViewById(rootView, id);
      if (month10Label == null) {
        break missingId;
      }

      id = R.id.month_11;
      SmallMonthView month11 = ViewBindings.findChildViewById(rootView, id);
      if (month11 == null) {
        break missingId;
      }

      id = R.id.month_11_holder;
      RelativeLayout month11Holder = ViewBindings.findChildViewById(rootView, id);
      if (month11Holder == null) {
        break missingId;
      }

      id = R.id.month_11_label;
      View month11Label = ViewBindings.findChildViewById(rootView, id);
      if (month11Label == null) {
        break missingId;
      }

      id = R.id.month_12;
      SmallMonthView month12 = ViewBindings.findChildViewById(rootView, id);
      if (month12 == null) {
        break missingId;
      }

      id = R.id.month_12_holder;
      RelativeLayout month12Holder = ViewBindings.findChildViewById(rootView, id);
      if (month12Holder == null) {
        break missingId;
      }

      id = R.id.month_12_label;
      View month12Label = ViewBindings.findChildViewById(rootView, id);
      if (month12Label == null) {
        break missingId;
      }

      // Month 1's holder and label are checked only after the full groups for months 10 to 12,
      // following name order.
      id = R.id.month_1_holder;
      RelativeLayout month1Holder = ViewBindings.findChildViewById(rootView, id);
      if (month1Holder == null) {
        break missingId;
      }

      id = R.id.month_1_label;
      View month1Label = ViewBindings.findChildViewById(rootView, id);
      if (month1Label == null) {
        break missingId;
      }

      id = R.id.month_2;
      SmallMonthView month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.month_2_holder;
      RelativeLayout month2Holder = ViewBindings.findChildViewById(rootView, id);
      if (month2Holder == null) {
        break missingId;
      }

      id = R.id.month_2_label;
      View month2Label = ViewBindings.findChildViewById(rootView, id);
      if (month2Label == null) {
        break missingId;
      }

      id = R.id.month_3;
      SmallMonthView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.month_3_holder;
      RelativeLayout month3Holder = ViewBindings.findChildViewById(rootView, id);
      if (month3Holder == null) {
        break missingId;
      }

      id = R.id.month_3_label;
      View month3Label = ViewBindings.findChildViewById(rootView, id);
      if (month3Label == null) {
        break missingId;
      }

      id = R.id.month_4;
      SmallMonthView month4 = ViewBindings.findChildViewById(rootView, id);
      if (month4 == null) {
        break missingId;
      }

      id = R.id.month_4_holder;
      RelativeLayout month4Holder = ViewBindings.findChildViewById(rootView, id);
      if (month4Holder == null) {
        break missingId;
      }

      id = R.id.month_4_label;
      View month4Label = ViewBindings.findChildViewById(rootView, id);
      if (month4Label == null) {
        break missingId;
      }

      id = R.id.month_5;
      SmallMonthView month5 = ViewBindings.findChildViewById(rootView, id);
      if (month5 == null) {
        break missingId;
      }

      id = R.id.month_5_holder;
      RelativeLayout month5Holder = ViewBindings.findChildViewById(rootView, id);
      if (month5Holder == null) {
        break missingId;
      }

      id = R.id.month_5_label;
      View month5Label = ViewBindings.findChildViewById(rootView, id);
      if (month5Label == null) {
        break missingId;
      }

      id = R.id.month_6;
      SmallMonthView month6 = ViewBindings.findChildViewById(rootView, id);
      if (month6 == null) {
        break missingId;
      }

      id = R.id.month_6_holder;
      RelativeLayout month6Holder = ViewBindings.findChildViewById(rootView, id);
      if (month6Holder == null) {
        break missingId;
      }

      id = R.id.month_6_label;
      View month6Label = ViewBindings.findChildViewById(rootView, id);
      if (month6Label == null) {
        break missingId;
      }

      id = R.id.month_7;
      SmallMonthView month7 = ViewBindings.findChildViewById(rootView, id);
      if (month7 == null) {
        break missingId;
      }

      id = R.id.month_7_holder;
      RelativeLayout month7Holder = ViewBindings.findChildViewById(rootView, id);
      if (month7Holder == null) {
        break missingId;
      }

      id = R.id.month_7_label;
      View month7Label = ViewBindings.findChildViewById(rootView, id);
      if (month7Label == null) {
        break missingId;
      }

      id = R.id.month_8;
      SmallMonthView month8 = ViewBindings.findChildViewById(rootView, id);
      if (month8 == null) {
        break missingId;
      }

      id = R.id.month_8_holder;
      RelativeLayout month8Holder = ViewBindings.findChildViewById(rootView, id);
      if (month8Holder == null) {
        break missingId;
      }

      id = R.id.month_8_label;
      View month8Label = ViewBindings.findChildViewById(rootView, id);
      if (month8Label == null) {
        break missingId;
      }

      id = R.id.month_9;
      SmallMonthView month9 = ViewBindings.findChildViewById(rootView, id);
      if (month9 == null) {
        break missingId;
      }

      id = R.id.month_9_holder;
      RelativeLayout month9Holder = ViewBindings.findChildViewById(rootView, id);
      if (month9Holder == null) {
        break missingId;
      }

      id = R.id.month_9_label;
      View month9Label = ViewBindings.findChildViewById(rootView, id);
      if (month9Label == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups returned non-null views; the root is passed as
      // both rootView and calendarHolder.
      return new FragmentYearBinding((TableLayout) rootView, calendarHolder, month1, month10,
          month10Holder, month10Label, month11, month11Holder, month11Label, month12, month12Holder,
          month12Label, month1Holder, month1Label, month2, month2Holder, month2Label, month3,
          month3Holder, month3Label, month4, month4Holder, month4Label, month5, month5Holder,
          month5Label, month6, month6Holder, month6Label, month7, month7Holder, month7Label, month8,
          month8Holder, month8Label, month9, month9Holder, month9Label);
    }
    // Runs only after a break, since success returns inside the block. getResourceName turns the
    // numeric id into its full resource name for the message, and callers see the failure as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
