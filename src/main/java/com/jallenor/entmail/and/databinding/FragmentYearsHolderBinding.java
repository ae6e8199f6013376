/*
 * Wraps the years-holder layout, whose root is itself a view pager, in a binding object. inflate
 * builds the tree and passes the root to bind, which null-checks and casts it; no child views are
 * looked up.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;
import com.simplemobiletools.commons.views.MyViewPager;

public final class FragmentYearsHolderBinding implements ViewBinding {
  /**
   * This and fragmentYearsViewpager are the same object.
   */
  @NonNull
  private final MyViewPager rootView;

  @NonNull
  public final MyViewPager fragmentYearsViewpager;

  private FragmentYearsHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentYearsViewpager) {
    this.rootView = rootView;
    this.fragmentYearsViewpager = fragmentYearsViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent by hand only when asked; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_years_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearsHolderBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no children to look up. A root that is not a
    // MyViewPager fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyViewPager fragmentYearsViewpager = (MyViewPager) rootView;

    return new FragmentYearsHolderBinding((MyViewPager) rootView, fragmentYearsViewpager);
  }
}
