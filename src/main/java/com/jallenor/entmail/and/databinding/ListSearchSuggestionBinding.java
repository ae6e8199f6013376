/*
 * Binds a search suggestion row whose layout root is itself a TextView: inflate creates
 * list_search_suggestion and bind wraps that root. The binding's root and textViewSuggest are the
 * same object, so there is no child lookup and no missing-ID error path.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class ListSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewSuggest;

  private ListSearchSuggestionBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSuggest) {
    this.rootView = rootView;
    this.textViewSuggest = textViewSuggest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchSuggestionBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard before the cast; a root that is
    // not a TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textViewSuggest = (TextView) rootView;

    return new ListSearchSuggestionBinding((TextView) rootView, textViewSuggest);
  }
}
