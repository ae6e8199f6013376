/*
 * Binds the main-screen layout, whose root is a CoordinatorLayout, to typed fields. Inflate builds
 * the tree and passes it to bind, which resolves eight child views by ID and only then calls the
 * private constructor. An absent child stops bind with a NullPointerException naming the first
 * missing ID in lookup order. Several fields use custom view classes from an external views
 * library, and the layout must declare those exact classes for the casts to succeed.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, because bind assigns the one root view to both this field and
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout calendarCoordinator;

  @NonNull
  public final MyFloatingActionButton calendarFab;

  @NonNull
  public final FrameLayout fragmentsHolder;

  @NonNull
  public final MyRecyclerView quickEventTypeFilter;

  @NonNull
  public final RelativeLayout searchHolder;

  @NonNull
  public final MyTextView searchPlaceholder;

  @NonNull
  public final MyTextView searchPlaceholder2;

  @NonNull
  public final MyRecyclerView searchResultsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout calendarCoordinator,
      @NonNull MyFloatingActionButton calendarFab, @NonNull FrameLayout fragmentsHolder,
      @NonNull MyRecyclerView quickEventTypeFilter, @NonNull RelativeLayout searchHolder,
      @NonNull MyTextView searchPlaceholder, @NonNull MyTextView searchPlaceholder2,
      @NonNull MyRecyclerView searchResultsList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.calendarCoordinator = calendarCoordinator;
    this.calendarFab = calendarFab;
    this.fragmentsHolder = fragmentsHolder;
    this.quickEventTypeFilter = quickEventTypeFilter;
    this.searchHolder = searchHolder;
    this.searchPlaceholder = searchPlaceholder;
    this.searchPlaceholder2 = searchPlaceholder2;
    this.searchResultsList = searchResultsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search, so a break out of the labeled block leaves it naming the
   * lookup that failed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first in this method, so a root of any other type fails with
      // ClassCastException before any child is looked up.
      CoordinatorLayout calendarCoordinator = (CoordinatorLayout) rootView;

      id = R.id.calendar_fab;
      // The found view is cast to MyFloatingActionButton; a view of a different class with this ID
      // throws ClassCastException rather than being reported as missing.
      MyFloatingActionButton calendarFab = ViewBindings.findChildViewById(rootView, id);
      if (calendarFab == null) {
        break missingId;
      }

      id = R.id.fragments_holder;
      FrameLayout fragmentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsHolder == null) {
        break missingId;
      }

      id = R.id.quick_event_type_filter;
      MyRecyclerView quickEventTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (quickEventTypeFilter == null) {
        break missingId;
      }

      id = R.id.search_holder;
      RelativeLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_placeholder;
      MyTextView searchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder == null) {
        break missingId;
      }

      // search_placeholder and search_placeholder_2 are distinct IDs, and both must be present.
      id = R.id.search_placeholder_2;
      MyTextView searchPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      MyRecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, once as rootView
      // and once as calendarCoordinator.
      return new ActivityMainBinding((CoordinatorLayout) rootView, calendarCoordinator, calendarFab,
          fragmentsHolder, quickEventTypeFilter, searchHolder, searchPlaceholder, searchPlaceholder2,
          searchResultsList, swipeRefreshLayout);
    }
    // Example: if only swipe_refresh_layout is absent, the first seven lookups pass and id stays
    // at R.id.swipe_refresh_layout, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
