/*
 * Gives typed access to the fragment_day layout: a RelativeLayout root, exposed both through
 * getRoot and as dayHolder, holding a MyRecyclerView of day events. bind looks up only the event
 * list by id. The holder comes from casting the root, because a child search cannot match the
 * root's own id. A missing list raises a NullPointerException naming day_events.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyRecyclerView;

public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView dayEvents;

  /**
   * The same object as rootView, so code may use either field to reach the root layout.
   */
  @NonNull
  public final RelativeLayout dayHolder;

  private FragmentDayBinding(@NonNull RelativeLayout rootView, @NonNull MyRecyclerView dayEvents,
      @NonNull RelativeLayout dayHolder) {
    this.rootView = rootView;
    this.dayEvents = dayEvents;
    this.dayHolder = dayHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.day_events;
      // The lookup searches the root's children only, so the list has to sit below the root rather
      // than be the root.
      MyRecyclerView dayEvents = ViewBindings.findChildViewById(rootView, id);
      if (dayEvents == null) {
        break missingId;
      }

      // The holder is the root itself, so it is cast rather than searched for. The root must
      // therefore be a RelativeLayout.
      RelativeLayout dayHolder = (RelativeLayout) rootView;

      return new FragmentDayBinding((RelativeLayout) rootView, dayEvents, dayHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
