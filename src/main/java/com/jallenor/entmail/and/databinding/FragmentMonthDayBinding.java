/*
 * Binds the fragment_month_day layout into typed view fields for a month-day screen. Callers
 * either inflate, which builds the hierarchy from the layout and passes it to bind, or call bind
 * on a root they already have. bind resolves each required child by id in a fixed order and fails
 * on the first one that is absent, so a constructed binding holds every view.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MonthViewWrapper;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

public final class FragmentMonthDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout monthDayCalendarHolder;

  @NonNull
  public final MyRecyclerView monthDayEventsList;

  @NonNull
  public final RelativeLayout monthDayListHolder;

  @NonNull
  public final MyTextView monthDayNoEventsPlaceholder;

  @NonNull
  public final MyTextView monthDaySelectedDayLabel;

  @NonNull
  public final View monthDayViewDivider;

  @NonNull
  public final MonthViewWrapper monthDayViewWrapper;

  @NonNull
  public final RelativeLayout navBar;

  private FragmentMonthDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout monthDayCalendarHolder, @NonNull MyRecyclerView monthDayEventsList,
      @NonNull RelativeLayout monthDayListHolder, @NonNull MyTextView monthDayNoEventsPlaceholder,
      @NonNull MyTextView monthDaySelectedDayLabel, @NonNull View monthDayViewDivider,
      @NonNull MonthViewWrapper monthDayViewWrapper, @NonNull RelativeLayout navBar) {
    this.rootView = rootView;
    this.monthDayCalendarHolder = monthDayCalendarHolder;
    this.monthDayEventsList = monthDayEventsList;
    this.monthDayListHolder = monthDayListHolder;
    this.monthDayNoEventsPlaceholder = monthDayNoEventsPlaceholder;
    this.monthDaySelectedDayLabel = monthDaySelectedDayLabel;
    this.monthDayViewDivider = monthDayViewDivider;
    this.monthDayViewWrapper = monthDayViewWrapper;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the inflated view rather than parent,
    // and parent is used only for layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block to the error path, with id still holding
    // the id that failed; lookups run in declaration order, so only the first missing view is
    // reported.
    missingId: {
      // The root doubles as the calendar holder; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout monthDayCalendarHolder = (ConstraintLayout) rootView;

      id = R.id.month_day_events_list;
      // findChildViewById returns null when no descendant has this id; a view of another type
      // fails at this assignment with ClassCastException instead.
      MyRecyclerView monthDayEventsList = ViewBindings.findChildViewById(rootView, id);
      if (monthDayEventsList == null) {
        break missingId;
      }

      id = R.id.month_day_list_holder;
      RelativeLayout monthDayListHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthDayListHolder == null) {
        break missingId;
      }

      id = R.id.month_day_no_events_placeholder;
      MyTextView monthDayNoEventsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (monthDayNoEventsPlaceholder == null) {
        break missingId;
      }

      id = R.id.month_day_selected_day_label;
      MyTextView monthDaySelectedDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthDaySelectedDayLabel == null) {
        break missingId;
      }

      id = R.id.month_day_view_divider;
      View monthDayViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (monthDayViewDivider == null) {
        break missingId;
      }

      id = R.id.month_day_view_wrapper;
      MonthViewWrapper monthDayViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthDayViewWrapper == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentMonthDayBinding((ConstraintLayout) rootView, monthDayCalendarHolder,
          monthDayEventsList, monthDayListHolder, monthDayNoEventsPlaceholder,
          monthDaySelectedDayLabel, monthDayViewDivider, monthDayViewWrapper, navBar);
    }
    // Turns the numeric id into its package:type/entry name, so a missing nav_bar is reported as a
    // name ending in id/nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
