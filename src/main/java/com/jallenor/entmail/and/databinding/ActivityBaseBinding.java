/*
 * Binds the base activity layout, whose root is a DrawerLayout. inflate builds the view tree,
 * optionally attaches it to a parent, and passes the root to bind. bind then resolves the list,
 * content frame, navigation view, search view and toolbar by ID. A missing child makes bind throw
 * a NullPointerException carrying that ID's resource name.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView;

public final class ActivityBaseBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because bind reuses the root as the drawer instead of
   * looking it up by ID.
   */
  public final DrawerLayout drawerLayout;

  public final ExpandableListView expandableListView;

  public final FrameLayout frameBase;

  public final NavigationView navView;

  public final MaterialSearchView searchView;

  public final Toolbar toolbar;

  private ActivityBaseBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      ExpandableListView expandableListView, FrameLayout frameBase,
      NavigationView navView, MaterialSearchView searchView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
    this.frameBase = frameBase;
    this.navView = navView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach, so the layout root comes back. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. Checks stop at the
    // first gap: with both frame_base and nav_view missing, only frame_base is reported.
    missingId: {
      // The root is the drawer itself, so there is no lookup or null check. A root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expandable_listView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.frame_base;
      FrameLayout frameBase = ViewBindings.findChildViewById(rootView, id);
      if (frameBase == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBaseBinding((DrawerLayout) rootView, drawerLayout, expandableListView,
          frameBase, navView, searchView, toolbar);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
