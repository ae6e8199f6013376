/*
 * Binds an event list item: a title, interval text and info, an interval container, a divider, and
 * a footer container under a LinearLayout root. Both inflate overloads feed bind. bind looks up
 * five children and reuses the root itself as the footer field, so that field can never be the
 * cause of a missing-view error.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ListItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under divider_1 satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  /**
   * Holds the same object as the root, as set in bind.
   */
  @NonNull
  public final LinearLayout layoutFooterEventDetail;

  @NonNull
  public final RelativeLayout layoutInterval;

  @NonNull
  public final TextView textViewInterval;

  @NonNull
  public final TextView textViewIntervalInfo;

  @NonNull
  public final TextView textViewTitle;

  private ListItemEventBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull LinearLayout layoutFooterEventDetail, @NonNull RelativeLayout layoutInterval,
      @NonNull TextView textViewInterval, @NonNull TextView textViewIntervalInfo,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.layoutFooterEventDetail = layoutFooterEventDetail;
    this.layoutInterval = layoutInterval;
    this.textViewInterval = textViewInterval;
    this.textViewIntervalInfo = textViewIntervalInfo;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching, when requested, happens afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is divider, interval container, interval text, interval info, then title. The
    // first null decides which ID the exception names.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // No lookup is done for the footer. The root is cast and reused, so this field and getRoot()
      // return the same object, and a non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutFooterEventDetail = (LinearLayout) rootView;

      id = R.id.layout_interval;
      RelativeLayout layoutInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterval == null) {
        break missingId;
      }

      id = R.id.textView_interval;
      TextView textViewInterval = ViewBindings.findChildViewById(rootView, id);
      if (textViewInterval == null) {
        break missingId;
      }

      id = R.id.textView_interval_info;
      TextView textViewIntervalInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalInfo == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as layoutFooterEventDetail,
      // so both fields reference one view.
      return new ListItemEventBinding((LinearLayout) rootView, divider1, layoutFooterEventDetail,
          layoutInterval, textViewInterval, textViewIntervalInfo, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
