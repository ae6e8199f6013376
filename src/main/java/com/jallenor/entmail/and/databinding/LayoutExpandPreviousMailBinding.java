/*
 * Gives typed access to the layout_expand_previous_mail layout: a constraint-layout root holding a
 * RecyclerView and a count text view. The inflate overloads create the layout and pass its root to
 * bind. bind finds both children, or throws naming the first missing id. The result exposes the
 * two children through final fields and the root through getRoot.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class LayoutExpandPreviousMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the view reference is held. This class sets no adapter or layout manager, so the caller
     * must supply both before the list can show any rows.
     */
    @NonNull
    public final RecyclerView recyclerViewPreviousMail;

    @NonNull
    public final TextView textViewCount;

    private LayoutExpandPreviousMailBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView recyclerViewPreviousMail,
                                            @NonNull TextView textViewCount) {
        this.rootView = rootView;
        this.recyclerViewPreviousMail = recyclerViewPreviousMail;
        this.textViewCount = textViewCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpandPreviousMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpandPreviousMailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without being attached to. Adding the root only
        // when attachToParent is true keeps bind working on the layout's own root, and that add
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_expand_previous_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpandPreviousMailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is checked first. If both children are absent, the message names only
            // recyclerView_previous_mail, and textView_count is never looked up.
            id = R.id.recyclerView_previous_mail;
            RecyclerView recyclerViewPreviousMail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPreviousMail == null) {
                break missingId;
            }

            id = R.id.textView_count;
            TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCount == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type makes this cast
            // throw a ClassCastException after both lookups succeeded.
            return new LayoutExpandPreviousMailBinding((ConstraintLayout) rootView,
                    recyclerViewPreviousMail, textViewCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
