/*
 * Maps the fragment_obdeto_usage layout onto typed fields for a screen with a circular progress
 * view, a loading bar, a category list and three text labels. inflate creates the view tree from
 * the layout and passes it to bind. bind looks up seven children by id in order and throws on the
 * first one that is absent, naming its resource id.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.jallenor.entmail.and.R;

/**
 * Holds the views of fragment_obdeto_usage. The root is reachable only through getRoot(), not as a
 * named field.
 */
public final class FragmentObdetoUsageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView circleView;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewMailId;

  @NonNull
  public final TextView textViewPercent;

  @NonNull
  public final LinearLayout viewUsage;

  private FragmentObdetoUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleView, @NonNull ProgressBar progressBarLoader,
      @NonNull RecyclerView recyclerViewCategories, @NonNull TextView textViewCategory,
      @NonNull TextView textViewMailId, @NonNull TextView textViewPercent,
      @NonNull LinearLayout viewUsage) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.progressBarLoader = progressBarLoader;
    this.recyclerViewCategories = recyclerViewCategories;
    this.textViewCategory = textViewCategory;
    this.textViewMailId = textViewMailId;
    this.textViewPercent = textViewPercent;
    this.viewUsage = viewUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObdetoUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObdetoUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout rather than parent; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_obdeto_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObdetoUsageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the constructor call to the error path, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.circleView;
      // Searches the descendants of rootView; null means no view with this id exists there.
      CircleProgressView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.recyclerView_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.textView_category;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textView_mail_id;
      TextView textViewMailId = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailId == null) {
        break missingId;
      }

      id = R.id.textView_percent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      id = R.id.view_usage;
      LinearLayout viewUsage = ViewBindings.findChildViewById(rootView, id);
      if (viewUsage == null) {
        break missingId;
      }

      // Runs only once all seven views are present, so every field of the binding is non-null.
      return new FragmentObdetoUsageBinding((ConstraintLayout) rootView, circleView,
          progressBarLoader, recyclerViewCategories, textViewCategory, textViewMailId,
          textViewPercent, viewUsage);
    }
    // Resolves the id to its resource name, so the message ends in, for example, id/view_usage
    // rather than a bare integer. An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
