/*
 * Binds the layout_icon_node layout: a relative-layout root with four PrintView children, a linear
 * container and a text view. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks every id in a fixed order and either builds the binding or throws naming the first
 * missing one. The finished instance only holds references and sets nothing on the views; callers
 * configure the icons, buttons and text through the final fields.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.johnkil.print.PrintView;
import com.jallenor.entmail.and.R;

public final class LayoutIconNodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * arrowIcon, btnAddFolder, btnDelete and icon all have the same PrintView type. Nothing but
     * the id tells them apart, so the layout must keep each id on the intended view.
     */
    @NonNull
    public final PrintView arrowIcon;

    @NonNull
    public final PrintView btnAddFolder;

    @NonNull
    public final PrintView btnDelete;

    /**
     * Looked up separately from the two buttons, so the container needs its own id and is required
     * even when the buttons sit inside it.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final PrintView icon;

    @NonNull
    public final TextView nodeValue;

    private LayoutIconNodeBinding(@NonNull RelativeLayout rootView, @NonNull PrintView arrowIcon,
                                  @NonNull PrintView btnAddFolder, @NonNull PrintView btnDelete,
                                  @NonNull LinearLayout buttonsContainer, @NonNull PrintView icon,
                                  @NonNull TextView nodeValue) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.btnAddFolder = btnAddFolder;
        this.btnDelete = btnDelete;
        this.buttonsContainer = buttonsContainer;
        this.icon = icon;
        this.nodeValue = nodeValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below so the inflater returns the node root rather than
        // the parent. That check calls addView on parent, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIconNodeBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks here with id holding that view's id. For example, if
        // arrow_icon is found but btn_addFolder is not, the message names btn_addFolder, and icon
        // and node_value are never checked.
        missingId: {
            id = R.id.arrow_icon;
            PrintView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.btn_addFolder;
            PrintView btnAddFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFolder == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            PrintView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            // The ids icon and arrow_icon also appear in layout_selectable_header. Each lookup
            // searches only under this rootView, so one layout's views are never picked up by the
            // other's binding.
            id = R.id.icon;
            PrintView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.node_value;
            TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
            if (nodeValue == null) {
                break missingId;
            }

            // Four neighbouring arguments share the PrintView type. A reordering here would
            // compile and silently swap views, so the order must match the constructor's
            // parameters.
            return new LayoutIconNodeBinding((RelativeLayout) rootView, arrowIcon, btnAddFolder,
                    btnDelete, buttonsContainer, icon, nodeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
