/*
 * Gives typed access to the item_obdeto_file_grid layout: a card holding three images, two text
 * views and a linear container. The inflate overloads create the layout and pass its root straight
 * to bind. bind walks the ids in a fixed order, and only a complete set reaches the private
 * constructor. Callers then read the views through the final public fields and the card through
 * getRoot.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
 * Binds item_obdeto_file_grid, a CardView root with six required children. If any of them is
 * absent from the layout, bind throws instead of leaving a null field.
 */
public final class ItemObdetoFileGridBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgViewHeader;

    @NonNull
    public final ImageView imgViewOption;

    @NonNull
    public final ImageView imgViewSelection;

    @NonNull
    public final TextView textViewInfo;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final LinearLayout viewInfo;

    private ItemObdetoFileGridBinding(@NonNull CardView rootView, @NonNull ImageView imgViewHeader,
                                      @NonNull ImageView imgViewOption, @NonNull ImageView imgViewSelection,
                                      @NonNull TextView textViewInfo, @NonNull TextView textViewName,
                                      @NonNull LinearLayout viewInfo) {
        this.rootView = rootView;
        this.imgViewHeader = imgViewHeader;
        this.imgViewOption = imgViewOption;
        this.imgViewSelection = imgViewSelection;
        this.textViewInfo = textViewInfo;
        this.textViewName = textViewName;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemObdetoFileGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is nothing to build layout parameters from, so the root's
        // layout_ attributes are not applied. Use the three-argument form when the card goes into
        // a list or other container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObdetoFileGridBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself. If it attached, it
        // would return the parent rather than the card, and bind would then be searching the wrong
        // view.
        View root = inflater.inflate(R.layout.item_obdeto_file_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemObdetoFileGridBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and the first missing one ends the block, so later ids
        // are never checked. id is left holding the failing id for the message after the block.
        missingId: {
            id = R.id.imgView_header;
            ImageView imgViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgViewHeader == null) {
                break missingId;
            }

            id = R.id.imgView_option;
            ImageView imgViewOption = ViewBindings.findChildViewById(rootView, id);
            if (imgViewOption == null) {
                break missingId;
            }

            id = R.id.imgView_selection;
            ImageView imgViewSelection = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSelection == null) {
                break missingId;
            }

            id = R.id.textView_info;
            TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfo == null) {
                break missingId;
            }

            id = R.id.textView_name;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.view_info;
            LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // The cast expects the root itself to be a CardView. A layout whose root is another
            // type makes bind fail with a ClassCastException even when all six children are
            // present.
            return new ItemObdetoFileGridBinding((CardView) rootView, imgViewHeader, imgViewOption,
                    imgViewSelection, textViewInfo, textViewName, viewInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
