/*
 * Binds the all_day_events_holder_line layout, which exposes only its RelativeLayout root and no
 * child views. inflate builds the view and hands it to bind, which only checks the root for null
 * and casts it.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class AllDayEventsHolderLineBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    private AllDayEventsHolderLineBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllDayEventsHolderLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllDayEventsHolderLineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params for that parent
        // without being added twice. The addView below attaches it when asked and needs a non-null
        // parent then.
        View root = inflater.inflate(R.layout.all_day_events_holder_line, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AllDayEventsHolderLineBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new AllDayEventsHolderLineBinding((RelativeLayout) rootView);
    }
}
