/*
 * Binds the bottom_fragment_more_option layout: a LinearLayout root with a sensitivity spinner and
 * two SwitchCompat toggles. Either inflate path leads into bind. bind checks the three children in
 * the order spinner, return-receipt switch, save-to-sent switch and throws through missingId at
 * the first absent id.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

@SuppressWarnings("unused")
public final class BottomFragmentMoreOptionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Spinner spinnerSensitivity;
    @NonNull public final SwitchCompat switchReturnReceipt;
    @NonNull public final SwitchCompat switchSaveToSent;

    private BottomFragmentMoreOptionBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner spinnerSensitivity,
            @NonNull SwitchCompat switchReturnReceipt,
            @NonNull SwitchCompat switchSaveToSent) {
        this.rootView = rootView;
        this.spinnerSensitivity = spinnerSensitivity;
        this.switchReturnReceipt = switchReturnReceipt;
        this.switchSaveToSent = switchSaveToSent;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomFragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomFragmentMoreOptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_fragment_more_option, parent, false);
        // The view is attached here rather than by the inflater. A null parent with attachToParent
        // true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomFragmentMoreOptionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.spinner_sensitivity;
        // A child with this id but another class fails with ClassCastException, not with the
        // missing-id message.
        Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) return missingId(id, rootView);

        id = R.id.switch_return_receipt;
        SwitchCompat switchReturnReceipt = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchReturnReceipt == null) return missingId(id, rootView);

        id = R.id.switch_save_to_sent;
        // If both switches were absent, only switch_return_receipt would be reported, since
        // checking stops at the first failure.
        SwitchCompat switchSaveToSent = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchSaveToSent == null) return missingId(id, rootView);

        // The root is cast to LinearLayout only after every child was found, so a wrong root type
        // surfaces only after any missing child.
        return new BottomFragmentMoreOptionBinding((LinearLayout) rootView,
                spinner, switchReturnReceipt, switchSaveToSent);
    }

    @NonNull
    private static BottomFragmentMoreOptionBinding missingId(int id, @NonNull View rootView) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
