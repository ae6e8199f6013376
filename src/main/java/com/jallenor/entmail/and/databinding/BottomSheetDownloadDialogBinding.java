/*
 * Binds the bottom_sheet_download_dialog layout: a LinearLayout root exposing an ImageView, a
 * RelativeLayout and two TextViews. Both inflate overloads pass the new root to bind. bind checks
 * the four children in the textual order of their ids and raises through missingId at the first
 * one absent. The private constructor can only be reached from bind, so no binding exists with a
 * null field.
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
public final class BottomSheetDownloadDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The ids imageView_edit and textView_edit are also used by the actions sheet. Each lookup is
     * confined to this root, so the same id in another layout does not clash.
     */
    @NonNull public final ImageView imageViewEdit;
    @NonNull public final RelativeLayout layoutView;
    @NonNull public final TextView textViewAction;
    @NonNull public final TextView textViewEdit;

    private BottomSheetDownloadDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewEdit, @NonNull RelativeLayout layoutView,
            @NonNull TextView textViewAction, @NonNull TextView textViewEdit) {
        this.rootView = rootView;
        this.imageViewEdit = imageViewEdit;
        this.layoutView = layoutView;
        this.textViewAction = textViewAction;
        this.textViewEdit = textViewEdit;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDownloadDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_download_dialog, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomSheetDownloadDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.imageView_edit;
        // The lookup returns null when no view under the root carries the id. A view of another
        // class throws ClassCastException instead.
        ImageView imageViewEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewEdit == null) return missingId(id, rootView);

        id = R.id.layout_view;
        RelativeLayout layoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutView == null) return missingId(id, rootView);

        id = R.id.textView_action;
        TextView textViewAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewAction == null) return missingId(id, rootView);

        id = R.id.textView_edit;
        TextView textViewEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewEdit == null) return missingId(id, rootView);

        // The binding is built only after all four lookups succeed, so every public field is
        // non-null.
        return new BottomSheetDownloadDialogBinding((LinearLayout) rootView, imageViewEdit,
                layoutView, textViewAction, textViewEdit);
    }

    @NonNull
    private static BottomSheetDownloadDialogBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
