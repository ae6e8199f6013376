/*
 * Binds the app_bar_inbox layout: a CoordinatorLayout root with two floating action buttons and a
 * progress bar. inflate produces the root and hands it to bind. bind looks up each required child
 * by id and stops at the first one absent, so a returned binding always has all three fields set.
 * missingId turns the failing id into its resource name for the error.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class AppBarInboxBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final FloatingActionButton fabScrollTop;
    @NonNull public final ProgressBar progressBarInbox;

    private AppBarInboxBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull FloatingActionButton fabScrollTop,
            @NonNull ProgressBar progressBarInbox) {
        this.rootView = rootView;
        this.fab = fab;
        this.fabScrollTop = fabScrollTop;
        this.progressBarInbox = progressBarInbox;
    }

    @Override
    @NonNull public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarInboxBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_inbox, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AppBarInboxBinding bind(@NonNull View rootView) {
        // id is reassigned for each lookup so the failing branch can report exactly the id that
        // was not found.
        int id;
        id = R.id.fab;
        // findChildViewById searches below the root, not the root itself. A view with this id but
        // another class throws ClassCastException here instead of reaching missingId.
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fab == null) return missingId(id, rootView);

        id = R.id.fab_scroll_top;
        FloatingActionButton fabScrollTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fabScrollTop == null) return missingId(id, rootView);

        id = R.id.progress_bar_inbox;
        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pb == null) return missingId(id, rootView);

        // The root is cast only after all three children are found, so a wrong root type shows up
        // after any missing child.
        return new AppBarInboxBinding((CoordinatorLayout) rootView, fab, fabScrollTop, pb);
    }

    @NonNull
    private static AppBarInboxBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
