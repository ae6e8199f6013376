/*
 * Binds a calendar-share header consisting of a LinearLayout root and a single action text view.
 * Inflation goes through bind, which finds that one child or throws with its resource name.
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

public final class ListCalendarShareHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAction;

  private ListCalendarShareHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAction) {
    this.rootView = rootView;
    this.textViewAction = textViewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalendarShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalendarShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root as the header view itself; attaching
    // to the parent is a separate, optional step.
    View root = inflater.inflate(R.layout.list_calendar_share_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalendarShareHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here always reports textView_action.
    missingId: {
      id = R.id.textView_action;
      TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ListCalendarShareHeaderBinding((LinearLayout) rootView, textViewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
