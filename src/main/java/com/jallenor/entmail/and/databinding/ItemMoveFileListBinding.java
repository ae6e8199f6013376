/*
 * Wraps the views of the item_move_file_list layout so callers reach its icon and folder-name
 * views through typed fields instead of id lookups. Either inflate overload creates the layout and
 * hands its root to bind, which resolves both children and builds the instance. bind can also be
 * called directly on a root inflated elsewhere. Every field is final, so a binding keeps the same
 * views for its whole life.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ItemMoveFileListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgViewIcon;

    @NonNull
    public final TextView textViewFolderName;

    private ItemMoveFileListBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView imgViewIcon, @NonNull TextView textViewFolderName) {
        this.rootView = rootView;
        this.imgViewIcon = imgViewIcon;
        this.textViewFolderName = textViewFolderName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoveFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoveFileListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters for it without adding the root. The add happens below and only when asked, so
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_move_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoveFileListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id that failed. For
        // example, if imgView_icon is found but textView_folderName is not, the exception names
        // textView_folderName.
        missingId: {
            id = R.id.imgView_icon;
            ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgViewIcon == null) {
                break missingId;
            }

            id = R.id.textView_folderName;
            TextView textViewFolderName = ViewBindings.findChildViewById(rootView, id);
            if (textViewFolderName == null) {
                break missingId;
            }

            return new ItemMoveFileListBinding((RelativeLayout) rootView, imgViewIcon,
                    textViewFolderName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
