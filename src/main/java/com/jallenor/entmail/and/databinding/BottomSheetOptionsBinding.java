/*
 * Binds the bottom_sheet_options layout: a LinearLayout root with eight LinearLayout option rows
 * and one TextView. bind resolves the nine children by id in the textual order of those ids and
 * builds the binding only when all are present. The first absent id makes missingId throw a
 * NullPointerException naming it. inflate builds the layout and hands it to bind, which also
 * accepts a view inflated elsewhere.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class BottomSheetOptionsBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot. The nine public fields are the children
     * resolved by bind.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textViewDeleteFolder;
    /**
     * Eight of these fields share the type LinearLayout, so their roles are kept apart only by id
     * and by constructor position.
     */
    @NonNull public final LinearLayout viewDelete;
    @NonNull public final LinearLayout viewDeleteFolder;
    @NonNull public final LinearLayout viewDownload;
    @NonNull public final LinearLayout viewEdit;
    @NonNull public final LinearLayout viewMove;
    @NonNull public final LinearLayout viewRename;
    @NonNull public final LinearLayout viewShare;
    @NonNull public final LinearLayout viewShareFolder;

    private BottomSheetOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewDeleteFolder,
            @NonNull LinearLayout viewDelete,
            @NonNull LinearLayout viewDeleteFolder,
            @NonNull LinearLayout viewDownload,
            @NonNull LinearLayout viewEdit,
            @NonNull LinearLayout viewMove,
            @NonNull LinearLayout viewRename,
            @NonNull LinearLayout viewShare,
            @NonNull LinearLayout viewShareFolder) {
        this.rootView = rootView;
        this.textViewDeleteFolder = textViewDeleteFolder;
        this.viewDelete = viewDelete;
        this.viewDeleteFolder = viewDeleteFolder;
        this.viewDownload = viewDownload;
        this.viewEdit = viewEdit;
        this.viewMove = viewMove;
        this.viewRename = viewRename;
        this.viewShare = viewShare;
        this.viewShareFolder = viewShareFolder;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
        // The view is added by hand after inflation. Calling with attachToParent true and a null
        // parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
        // id holds the current id so a failure reports the lookup that failed.
        int id;
        id = R.id.textView_delete_folder;
        // The TextView is looked up first because textView_delete_folder sorts before every view_
        // id.
        TextView textViewDeleteFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDeleteFolder == null) return missingId(id, rootView);

        id = R.id.view_delete;
        LinearLayout viewDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewDelete == null) return missingId(id, rootView);

        id = R.id.view_delete_folder;
        // view_delete is checked before view_delete_folder because it is a prefix of that id. With
        // both missing, view_delete is the one named.
        LinearLayout viewDeleteFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewDeleteFolder == null) return missingId(id, rootView);

        id = R.id.view_download;
        LinearLayout viewDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewDownload == null) return missingId(id, rootView);

        id = R.id.view_edit;
        LinearLayout viewEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewEdit == null) return missingId(id, rootView);

        id = R.id.view_move;
        LinearLayout viewMove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewMove == null) return missingId(id, rootView);

        id = R.id.view_rename;
        LinearLayout viewRename = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewRename == null) return missingId(id, rootView);

        id = R.id.view_share;
        LinearLayout viewShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewShare == null) return missingId(id, rootView);

        id = R.id.view_share_folder;
        LinearLayout viewShareFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewShareFolder == null) return missingId(id, rootView);

        // Eight LinearLayout arguments come in a row. Swapping any two would still compile but
        // bind each field to the other row, so this order must match the constructor.
        return new BottomSheetOptionsBinding((LinearLayout) rootView, textViewDeleteFolder,
                viewDelete, viewDeleteFolder, viewDownload, viewEdit, viewMove, viewRename,
                viewShare, viewShareFolder);
    }

    @NonNull
    private static BottomSheetOptionsBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
