/*
 * Binds the week layout, whose RelativeLayout root is itself one of the exposed views. bind looks
 * up seven children by id, among them one MyScrollView and one WeeklyViewGrid, and reuses the root
 * for weekHolder instead of searching for it. The inflate overloads inflate the view detached,
 * attach it only when asked, and then call bind, so both routes share the same checks. The first
 * missing child stops the search, and its resource name is reported in the thrown
 * NullPointerException.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MyScrollView;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.WeeklyViewGrid;

public final class FragmentWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout weekAllDayHolder;

  @NonNull
  public final LinearLayout weekEventsColumnsHolder;

  @NonNull
  public final RelativeLayout weekEventsHolder;

  /**
   * Typed as MyScrollView, and weekHorizontalGridHolder below as WeeklyViewGrid. The views with
   * those ids must be of these classes, because the typed locals in bind cast the lookup results
   * and throw ClassCastException otherwise.
   */
  @NonNull
  public final MyScrollView weekEventsScrollview;

  /**
   * Refers to the same object as rootView, so weekHolder and getRoot() are two names for one view.
   */
  @NonNull
  public final RelativeLayout weekHolder;

  @NonNull
  public final WeeklyViewGrid weekHorizontalGridHolder;

  @NonNull
  public final LinearLayout weekLettersHolder;

  @NonNull
  public final RelativeLayout weekTopHolder;

  /**
   * Receives the root twice, once as rootView and once as weekHolder, and both come from casts of
   * the same view in bind.
   */
  private FragmentWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout weekAllDayHolder, @NonNull LinearLayout weekEventsColumnsHolder,
      @NonNull RelativeLayout weekEventsHolder, @NonNull MyScrollView weekEventsScrollview,
      @NonNull RelativeLayout weekHolder, @NonNull WeeklyViewGrid weekHorizontalGridHolder,
      @NonNull LinearLayout weekLettersHolder, @NonNull RelativeLayout weekTopHolder) {
    this.rootView = rootView;
    this.weekAllDayHolder = weekAllDayHolder;
    this.weekEventsColumnsHolder = weekEventsColumnsHolder;
    this.weekEventsHolder = weekEventsHolder;
    this.weekEventsScrollview = weekEventsScrollview;
    this.weekHolder = weekHolder;
    this.weekHorizontalGridHolder = weekHorizontalGridHolder;
    this.weekLettersHolder = weekLettersHolder;
    this.weekTopHolder = weekTopHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens only through the addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in this order. If week_events_holder is absent, the first two views are found,
    // id holds R.id.week_events_holder at the break, and that name appears in the message.
    missingId: {
      id = R.id.week_all_day_holder;
      LinearLayout weekAllDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekAllDayHolder == null) {
        break missingId;
      }

      id = R.id.week_events_columns_holder;
      LinearLayout weekEventsColumnsHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsColumnsHolder == null) {
        break missingId;
      }

      id = R.id.week_events_holder;
      RelativeLayout weekEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsHolder == null) {
        break missingId;
      }

      id = R.id.week_events_scrollview;
      MyScrollView weekEventsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsScrollview == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the week holder is the root view itself
      // and is taken by casting. A root of another type fails on this cast with
      // ClassCastException, before the remaining three lookups run.
      RelativeLayout weekHolder = (RelativeLayout) rootView;

      id = R.id.week_horizontal_grid_holder;
      WeeklyViewGrid weekHorizontalGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekHorizontalGridHolder == null) {
        break missingId;
      }

      id = R.id.week_letters_holder;
      LinearLayout weekLettersHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekLettersHolder == null) {
        break missingId;
      }

      id = R.id.week_top_holder;
      RelativeLayout weekTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekTopHolder == null) {
        break missingId;
      }

      // By this point every local is non-null. The root was already cast once for weekHolder and
      // is cast again for rootView.
      return new FragmentWeekBinding((RelativeLayout) rootView, weekAllDayHolder,
          weekEventsColumnsHolder, weekEventsHolder, weekEventsScrollview, weekHolder,
          weekHorizontalGridHolder, weekLettersHolder, weekTopHolder);
    }
    // Reached only on a break, where id still names the failed lookup. Skipping the id update at
    // the weekHolder step cannot mislead this message, since that step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
