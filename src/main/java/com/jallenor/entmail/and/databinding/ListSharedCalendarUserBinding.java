/*
 * Binds a row of the shared-calendar user list. inflate creates list_shared_calendar_user, and
 * bind finds five child views under its LinearLayout root and keeps them in final fields. The
 * first ID not found stops bind with a NullPointerException naming that ID, so a binding is either
 * complete or never created.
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

public final class ListSharedCalendarUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewAction;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewPermission;

  private ListSharedCalendarUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewAction, @NonNull RelativeLayout layoutAction,
      @NonNull TextView textViewDetail, @NonNull TextView textViewEmail,
      @NonNull TextView textViewPermission) {
    this.rootView = rootView;
    this.imgViewAction = imgViewAction;
    this.layoutAction = layoutAction;
    this.textViewDetail = textViewDetail;
    this.textViewEmail = textViewEmail;
    this.textViewPermission = textViewPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSharedCalendarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSharedCalendarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets LayoutParams; attaching is done by the addView below
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_shared_calendar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSharedCalendarUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in field order; if layout_action and textView_email were both absent, id
      // would hold R.id.layout_action at the break, so only that one is named.
      id = R.id.imgView_action;
      ImageView imgViewAction = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAction == null) {
        break missingId;
      }

      id = R.id.layout_action;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.textView_detail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textView_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_permission;
      TextView textViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermission == null) {
        break missingId;
      }

      // Cast after all five lookups: a root that is not a LinearLayout gives ClassCastException
      // instead of the missing-view message.
      return new ListSharedCalendarUserBinding((LinearLayout) rootView, imgViewAction, layoutAction,
          textViewDetail, textViewEmail, textViewPermission);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
