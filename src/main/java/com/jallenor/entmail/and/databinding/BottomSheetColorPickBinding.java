/*
 * Binds the bottom_sheet_color_pick layout: a RelativeLayout root with ten ImageView colour
 * swatches, two LinearLayout rows and a title TextView. bind looks up all thirteen children by id
 * and builds the binding only once every lookup has succeeded. Otherwise missingId raises a
 * NullPointerException with the name of the first id not found. A caller either lets inflate build
 * the layout and pass it to bind, or binds an existing view directly.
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
public final class BottomSheetColorPickBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    /**
     * Fields, like the lookups, follow the textual order of their ids, so color10 sits between
     * color1 and color2.
     */
    @NonNull public final ImageView color1;
    @NonNull public final ImageView color10;
    @NonNull public final ImageView color2;
    @NonNull public final ImageView color3;
    @NonNull public final ImageView color4;
    @NonNull public final ImageView color5;
    @NonNull public final ImageView color6;
    @NonNull public final ImageView color7;
    @NonNull public final ImageView color8;
    @NonNull public final ImageView color9;
    @NonNull public final LinearLayout colorPalet1;
    @NonNull public final LinearLayout colorPalet2;
    @NonNull public final TextView titleText;

    private BottomSheetColorPickBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView color1,
            @NonNull ImageView color10,
            @NonNull ImageView color2,
            @NonNull ImageView color3,
            @NonNull ImageView color4,
            @NonNull ImageView color5,
            @NonNull ImageView color6,
            @NonNull ImageView color7,
            @NonNull ImageView color8,
            @NonNull ImageView color9,
            @NonNull LinearLayout colorPalet1,
            @NonNull LinearLayout colorPalet2,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.color1 = color1;
        this.color10 = color10;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.colorPalet1 = colorPalet1;
        this.colorPalet2 = colorPalet2;
        this.titleText = titleText;
    }

    @Override
    @NonNull public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetColorPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetColorPickBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_color_pick, parent, false);
        // The view is attached only after inflation. A null parent with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomSheetColorPickBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failure can pass missingId the exact id that
        // was missing.
        int id;
        id = R.id.color_1;
        ImageView color1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color1 == null) return missingId(id, rootView);

        // color_10 is checked second because, sorted as text, "color_10" comes before "color_2".
        // If color_2 and color_10 were both missing, color_10 would be the one reported.
        id = R.id.color_10;
        ImageView color10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color10 == null) return missingId(id, rootView);

        id = R.id.color_2;
        ImageView color2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color2 == null) return missingId(id, rootView);

        id = R.id.color_3;
        ImageView color3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color3 == null) return missingId(id, rootView);

        id = R.id.color_4;
        ImageView color4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color4 == null) return missingId(id, rootView);

        id = R.id.color_5;
        ImageView color5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color5 == null) return missingId(id, rootView);

        id = R.id.color_6;
        ImageView color6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color6 == null) return missingId(id, rootView);

        id = R.id.color_7;
        ImageView color7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color7 == null) return missingId(id, rootView);

        id = R.id.color_8;
        ImageView color8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color8 == null) return missingId(id, rootView);

        id = R.id.color_9;
        ImageView color9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (color9 == null) return missingId(id, rootView);

        // The palette rows are checked after all ten swatches, so an absent row is reported only
        // once every swatch was found.
        id = R.id.color_palet_1;
        LinearLayout colorPalet1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (colorPalet1 == null) return missingId(id, rootView);

        id = R.id.color_palet_2;
        LinearLayout colorPalet2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (colorPalet2 == null) return missingId(id, rootView);

        id = R.id.title_text;
        // A view with this id that is not a TextView throws ClassCastException rather than
        // reaching missingId.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missingId(id, rootView);

        // Arguments must match the constructor's parameter order, with color10 third. Because ten
        // of them are ImageViews, a misplaced one would still compile and wire the wrong swatch.
        return new BottomSheetColorPickBinding((RelativeLayout) rootView, color1, color10, color2,
                color3, color4, color5, color6, color7, color8, color9, colorPalet1, colorPalet2,
                titleText);
    }

    @NonNull
    private static BottomSheetColorPickBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
