/*
 * Binds an inbox ad row whose only exposed view is its FrameLayout root, used as the ad container.
 * No children are looked up, so bind just checks for null and reuses the root for both fields.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class ListRowInboxAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout inboxAd;

  private ListRowInboxAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout inboxAd) {
    this.rootView = rootView;
    this.inboxAd = inboxAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInboxAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInboxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_inbox_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInboxAdBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unchanged and produce a binding
    // holding null, since no child lookup would dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The ad container field is the root itself, not a child. A root of any other type throws
    // ClassCastException.
    FrameLayout inboxAd = (FrameLayout) rootView;

    // Both constructor arguments are the same view, so inboxAd and getRoot() always return one
    // object.
    return new ListRowInboxAdBinding((FrameLayout) rootView, inboxAd);
  }
}
