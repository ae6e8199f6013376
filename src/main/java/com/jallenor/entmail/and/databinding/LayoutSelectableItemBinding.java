/*
 * Binds the layout_selectable_item layout: a relative-layout root with two plain views, a
 * CheckBox, a text view and a linear wrapper. The inflate overloads inflate the layout and pass
 * its root to bind, and bind may also be called on a root inflated elsewhere. Every lookup must
 * succeed before the private constructor runs. Otherwise bind throws naming the first id it could
 * not find.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class LayoutSelectableItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * botLine and topLine are typed as plain View, so any view type at bot_line or top_line
     * satisfies the lookup. Both are still required, so a layout that omits either makes bind
     * throw.
     */
    @NonNull
    public final View botLine;

    @NonNull
    public final CheckBox nodeSelector;

    @NonNull
    public final TextView nodeValue;

    /**
     * Held only as a container reference; bind adds nothing to the wrapper.
     */
    @NonNull
    public final LinearLayout pictureWrapper;

    @NonNull
    public final View topLine;

    private LayoutSelectableItemBinding(@NonNull RelativeLayout rootView, @NonNull View botLine,
                                        @NonNull CheckBox nodeSelector, @NonNull TextView nodeValue,
                                        @NonNull LinearLayout pictureWrapper, @NonNull View topLine) {
        this.rootView = rootView;
        this.botLine = botLine;
        this.nodeSelector = nodeSelector;
        this.nodeValue = nodeValue;
        this.pictureWrapper = pictureWrapper;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the check below so the inflater returns this item's root
        // instead of the parent. That check needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_selectable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectableItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break reports the right one. For example, if
        // only top_line is missing, the four earlier lookups succeed and the exception ends in
        // id/top_line.
        missingId: {
            id = R.id.bot_line;
            View botLine = ViewBindings.findChildViewById(rootView, id);
            if (botLine == null) {
                break missingId;
            }

            id = R.id.node_selector;
            CheckBox nodeSelector = ViewBindings.findChildViewById(rootView, id);
            if (nodeSelector == null) {
                break missingId;
            }

            id = R.id.node_value;
            TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
            if (nodeValue == null) {
                break missingId;
            }

            id = R.id.picture_wrapper;
            LinearLayout pictureWrapper = ViewBindings.findChildViewById(rootView, id);
            if (pictureWrapper == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // botLine and topLine share the View type, so swapping them in this argument list
            // would compile and bind each field to the other line.
            return new LayoutSelectableItemBinding((RelativeLayout) rootView, botLine, nodeSelector,
                    nodeValue, pictureWrapper, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
