/*
 * Binds the week-holder layout's views to typed fields, so callers reach them without repeated id
 * lookups. A caller gets an instance from one of the inflate methods, which build the view tree
 * and pass its root to bind. A caller can also call bind directly on a tree that is already
 * inflated. bind returns an instance only when every required child view was found, so the fields
 * of a returned instance hold non-null views from then on.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MyScrollView;
import com.simplemobiletools.commons.views.MySeekBar;
import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.commons.views.MyViewPager;

public final class FragmentWeekHolderBinding implements ViewBinding {
  /**
   * This is the same object as weekViewHolder, because bind uses the root itself as the holder
   * instead of looking one up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatLeftArrow;

  @NonNull
  public final FloatingActionButton floatRightArrow;

  @NonNull
  public final MyTextView weekViewDaysCount;

  @NonNull
  public final View weekViewDaysCountDivider;

  /**
   * This is not found by id: bind casts the root to RelativeLayout and stores it here, so it and
   * getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout weekViewHolder;

  @NonNull
  public final ImageView weekViewHoursDivider;

  @NonNull
  public final LinearLayout weekViewHoursHolder;

  @NonNull
  public final MyScrollView weekViewHoursScrollview;

  @NonNull
  public final MySeekBar weekViewSeekbar;

  @NonNull
  public final MyViewPager weekViewViewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every lookup; it
   * only stores the references and checks nothing itself.
   */
  private FragmentWeekHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatLeftArrow,
      @NonNull FloatingActionButton floatRightArrow, @NonNull MyTextView weekViewDaysCount,
      @NonNull View weekViewDaysCountDivider, @NonNull RelativeLayout weekViewHolder,
      @NonNull ImageView weekViewHoursDivider, @NonNull LinearLayout weekViewHoursHolder,
      @NonNull MyScrollView weekViewHoursScrollview, @NonNull MySeekBar weekViewSeekbar,
      @NonNull MyViewPager weekViewViewPager) {
    this.rootView = rootView;
    this.floatLeftArrow = floatLeftArrow;
    this.floatRightArrow = floatRightArrow;
    this.weekViewDaysCount = weekViewDaysCount;
    this.weekViewDaysCountDivider = weekViewDaysCountDivider;
    this.weekViewHolder = weekViewHolder;
    this.weekViewHoursDivider = weekViewHoursDivider;
    this.weekViewHoursHolder = weekViewHoursHolder;
    this.weekViewHoursScrollview = weekViewHoursScrollview;
    this.weekViewSeekbar = weekViewSeekbar;
    this.weekViewViewPager = weekViewViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own root rather than the parent. A non-null parent still supplies the layout
    // params. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_week_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine child views in a fixed order, setting id before each lookup so that a break
   * leaves id naming the one that failed. For example, if week_view_seekbar is absent, id holds
   * R.id.week_view_seekbar and control jumps past the block to the throw.
   */
  @NonNull
  public static FragmentWeekHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.float_left_arrow;
      FloatingActionButton floatLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (floatLeftArrow == null) {
        break missingId;
      }

      id = R.id.float_right_arrow;
      FloatingActionButton floatRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (floatRightArrow == null) {
        break missingId;
      }

      id = R.id.week_view_days_count;
      MyTextView weekViewDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (weekViewDaysCount == null) {
        break missingId;
      }

      id = R.id.week_view_days_count_divider;
      View weekViewDaysCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekViewDaysCountDivider == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the later lookups run.
      RelativeLayout weekViewHolder = (RelativeLayout) rootView;

      id = R.id.week_view_hours_divider;
      ImageView weekViewHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursDivider == null) {
        break missingId;
      }

      id = R.id.week_view_hours_holder;
      LinearLayout weekViewHoursHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursHolder == null) {
        break missingId;
      }

      id = R.id.week_view_hours_scrollview;
      MyScrollView weekViewHoursScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursScrollview == null) {
        break missingId;
      }

      id = R.id.week_view_seekbar;
      MySeekBar weekViewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weekViewSeekbar == null) {
        break missingId;
      }

      id = R.id.week_view_view_pager;
      MyViewPager weekViewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weekViewViewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
      // weekViewHolder.
      return new FragmentWeekHolderBinding((RelativeLayout) rootView, floatLeftArrow,
          floatRightArrow, weekViewDaysCount, weekViewDaysCountDivider, weekViewHolder,
          weekViewHoursDivider, weekViewHoursHolder, weekViewHoursScrollview, weekViewSeekbar,
          weekViewViewPager);
    }
    // Runs only after a break, because success returns from inside the block. The numeric id is
    // turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
