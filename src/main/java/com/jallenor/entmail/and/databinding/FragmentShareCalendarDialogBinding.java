/*
 * Binds the share-calendar dialog layout: a RelativeLayout root with five required children,
 * namely an AutoCompleteTextView, two Buttons, a RelativeLayout and a Spinner, each exposed as a
 * final field. inflate creates the view detached, optionally adds it to the parent, and defers to
 * bind. bind checks each id in turn and throws with the resource name of the first missing view.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class FragmentShareCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteMail;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Only the reference is held. Nothing here supplies the Spinner's entries or handles its
   * selection.
   */
  @NonNull
  public final Spinner spinnerPermission;

  /**
   * Reachable only from bind, after all five lookups have returned non-null views.
   */
  private FragmentShareCalendarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMail, @NonNull Button btnClear,
      @NonNull Button btnShare, @NonNull RelativeLayout layoutTitle,
      @NonNull Spinner spinnerPermission) {
    this.rootView = rootView;
    this.autoCompleteMail = autoCompleteMail;
    this.btnClear = btnClear;
    this.btnShare = btnShare;
    this.layoutTitle = layoutTitle;
    this.spinnerPermission = spinnerPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The explicit addView below performs any attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareCalendarDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is reassigned before each lookup so that the error path after the block reports the one
    // that failed. For example, a missing btn_share leaves id at R.id.btn_share, with
    // autoCompleteMail and btnClear already found.
    missingId: {
      id = R.id.autoCompleteMail;
      AutoCompleteTextView autoCompleteMail = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMail == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.spinner_permission;
      Spinner spinnerPermission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPermission == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // the lookups rather than with the missing-view message.
      return new FragmentShareCalendarDialogBinding((RelativeLayout) rootView, autoCompleteMail,
          btnClear, btnShare, layoutTitle, spinnerPermission);
    }
    // Reached only by a break out of the labeled block, when id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
