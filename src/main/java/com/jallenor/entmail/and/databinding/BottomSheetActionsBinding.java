/*
 * Binds the bottom_sheet_actions layout: a LinearLayout root exposing two ImageViews, two
 * RelativeLayouts and three TextViews. bind resolves all seven children by id and builds the
 * binding only when every one exists. The first missing id ends binding with a
 * NullPointerException naming that id. Both inflate overloads end in bind, and bind can also wrap
 * a view inflated elsewhere.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class BottomSheetActionsBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, while the seven child fields are
     * public for callers to use directly.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView imageViewDelete;
    @NonNull public final ImageView imageViewEdit;
    @NonNull public final RelativeLayout layoutDelete;
    @NonNull public final RelativeLayout layoutEdit;
    @NonNull public final TextView textViewAction;
    @NonNull public final TextView textViewDelete;
    @NonNull public final TextView textViewEdit;

    private BottomSheetActionsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewDelete, @NonNull ImageView imageViewEdit,
            @NonNull RelativeLayout layoutDelete, @NonNull RelativeLayout layoutEdit,
            @NonNull TextView textViewAction, @NonNull TextView textViewDelete,
            @NonNull TextView textViewEdit) {
        this.rootView = rootView;
        this.imageViewDelete = imageViewDelete;
        this.imageViewEdit = imageViewEdit;
        this.layoutDelete = layoutDelete;
        this.layoutEdit = layoutEdit;
        this.textViewAction = textViewAction;
        this.textViewDelete = textViewDelete;
        this.textViewEdit = textViewEdit;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetActionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_actions, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomSheetActionsBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup so that missingId receives the one that failed.
        int id;
        id = R.id.imageView_delete;
        // Lookups run in the textual order of the ids. With both imageView_edit and layout_delete
        // missing, only imageView_edit is reported.
        ImageView imageViewDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewDelete == null) return missingId(id, rootView);

        id = R.id.imageView_edit;
        ImageView imageViewEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewEdit == null) return missingId(id, rootView);

        id = R.id.layout_delete;
        // The RelativeLayout rows are found with the same search as the leaf views. If this id
        // points at a view of a different class, binding fails with ClassCastException.
        RelativeLayout layoutDelete = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDelete == null) return missingId(id, rootView);

        id = R.id.layout_edit;
        RelativeLayout layoutEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutEdit == null) return missingId(id, rootView);

        id = R.id.textView_action;
        TextView textViewAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewAction == null) return missingId(id, rootView);

        id = R.id.textView_delete;
        TextView textViewDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDelete == null) return missingId(id, rootView);

        id = R.id.textView_edit;
        TextView textViewEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewEdit == null) return missingId(id, rootView);

        // Arguments must follow the constructor's parameter order. Swapping two views of the same
        // type would still compile but bind the wrong views to the fields.
        return new BottomSheetActionsBinding((LinearLayout) rootView, imageViewDelete, imageViewEdit,
                layoutDelete, layoutEdit, textViewAction, textViewDelete, textViewEdit);
    }

    @NonNull
    private static BottomSheetActionsBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
