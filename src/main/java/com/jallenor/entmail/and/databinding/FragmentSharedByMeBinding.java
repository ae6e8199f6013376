/*
 * Binds a layout whose LinearLayout root holds a Button, a RecyclerView and a TextView, each
 * required by id. The inflate overloads create the view without attaching it, add it to the parent
 * only on request, and pass it to bind. bind returns a binding once all three views are found, and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class FragmentSharedByMeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot needs no cast, and bind's cast requires the layout root to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSharedByMeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareCalendar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnShareCalendar = btnShareCalendar;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedByMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params derived from
    // the parent without adding it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shared_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedByMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Checked in the order btn_share_calendar, recycler_view, textView_title. If the first two
    // exist and the third does not, id is left at R.id.textView_title and the exception names it.
    missingId: {
      id = R.id.btn_share_calendar;
      Button btnShareCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCalendar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new FragmentSharedByMeBinding((LinearLayout) rootView, btnShareCalendar, recyclerView,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
