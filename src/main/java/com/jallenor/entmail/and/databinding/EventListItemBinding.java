/*
 * Gives typed access to one row of the event_list_item layout: a colour bar ImageView,
 * description, time and title TextViews, and the ConstraintLayout holder. bind looks up four
 * children by id in field order. The holder is never looked up, because it is the root itself. A
 * missing child stops the lookups and throws a NullPointerException naming its resource, so the
 * row is either bound completely or not at all.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class EventListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventItemColorBar;

  @NonNull
  public final TextView eventItemDescription;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout eventItemHolder;

  @NonNull
  public final TextView eventItemTime;

  @NonNull
  public final TextView eventItemTitle;

  private EventListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventItemColorBar, @NonNull TextView eventItemDescription,
      @NonNull ConstraintLayout eventItemHolder, @NonNull TextView eventItemTime,
      @NonNull TextView eventItemTitle) {
    this.rootView = rootView;
    this.eventItemColorBar = eventItemColorBar;
    this.eventItemDescription = eventItemDescription;
    this.eventItemHolder = eventItemHolder;
    this.eventItemTime = eventItemTime;
    this.eventItemTitle = eventItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens separately and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.event_item_color_bar;
      ImageView eventItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (eventItemColorBar == null) {
        break missingId;
      }

      id = R.id.event_item_description;
      TextView eventItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventItemDescription == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so an id on the root
      // itself would never be found. The root is cast directly instead, which requires it to be a
      // ConstraintLayout.
      ConstraintLayout eventItemHolder = (ConstraintLayout) rootView;

      id = R.id.event_item_time;
      TextView eventItemTime = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTime == null) {
        break missingId;
      }

      id = R.id.event_item_title;
      TextView eventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTitle == null) {
        break missingId;
      }

      return new EventListItemBinding((ConstraintLayout) rootView, eventItemColorBar,
          eventItemDescription, eventItemHolder, eventItemTime, eventItemTitle);
    }
    // For example, if the colour bar and description exist but event_item_time does not, id holds
    // R.id.event_item_time and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
