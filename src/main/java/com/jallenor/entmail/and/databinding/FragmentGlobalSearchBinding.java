/*
 * Binds the fragment_global_search layout: a RelativeLayout root with a Button, a ProgressBar, a
 * RecyclerView and a TextView, plus globalSearchLayout, which is the root itself. bind finds the
 * four children by id and stops at the first missing one, and both inflate overloads end in bind.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class FragmentGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShowMore;

  /**
   * Set from the root cast in bind, not from a lookup, so it is the same object as getRoot() and
   * never triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout globalSearchLayout;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView textViewNoResult;

  private FragmentGlobalSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShowMore,
      @NonNull RelativeLayout globalSearchLayout, @NonNull ProgressBar progressBarSearch,
      @NonNull RecyclerView recyclerViewSearch, @NonNull TextView textViewNoResult) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.globalSearchLayout = globalSearchLayout;
    this.progressBarSearch = progressBarSearch;
    this.recyclerViewSearch = recyclerViewSearch;
    this.textViewNoResult = textViewNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the root is returned; the next step attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_show_more;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after btn_show_more
      // has already been found; id keeps btn_show_more's id until the next lookup reassigns it.
      RelativeLayout globalSearchLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar_search;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.textView_no_result;
      TextView textViewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResult == null) {
        break missingId;
      }

      return new FragmentGlobalSearchBinding((RelativeLayout) rootView, btnShowMore,
          globalSearchLayout, progressBarSearch, recyclerViewSearch, textViewNoResult);
    }
    // Example: a root that has btn_show_more but lacks progress_bar_search breaks at the second
    // lookup, so the message names progress_bar_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
