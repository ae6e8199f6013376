/*
 * Binds the layout_selectable_header layout: a relative-layout root with two PrintView icons, a
 * CheckBox and a text view. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the four ids in order, throwing at the first absent one, and returns a binding
 * whose final fields hold the found views.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.johnkil.print.PrintView;
import com.jallenor.entmail.and.R;

public final class LayoutSelectableHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PrintView arrowIcon;

    @NonNull
    public final PrintView icon;

    /**
     * Only the reference is held. bind neither reads nor sets the checked state, so the box starts
     * in whatever state the layout gives it.
     */
    @NonNull
    public final CheckBox nodeSelector;

    @NonNull
    public final TextView nodeValue;

    private LayoutSelectableHeaderBinding(@NonNull RelativeLayout rootView,
                                          @NonNull PrintView arrowIcon, @NonNull PrintView icon,
                                          @NonNull CheckBox nodeSelector, @NonNull TextView nodeValue) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.nodeSelector = nodeSelector;
        this.nodeValue = nodeValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not turned into layout parameters.
        // Use the three-argument form when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent but does not attach to it, so it returns the header root
        // itself. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_selectable_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectableHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss. If arrow_icon and icon are present but node_selector is
        // not, the exception names node_selector and node_value is left unchecked.
        missingId: {
            id = R.id.arrow_icon;
            PrintView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            PrintView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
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

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws a ClassCastException even after all four lookups succeed.
            return new LayoutSelectableHeaderBinding((RelativeLayout) rootView, arrowIcon, icon,
                    nodeSelector, nodeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
