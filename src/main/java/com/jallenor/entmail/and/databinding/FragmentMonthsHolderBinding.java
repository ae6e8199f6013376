/*
 * Gives typed access to the fragment_months_holder layout, whose root view is a MyViewPager.
 * inflate creates the hierarchy and forwards it to bind, which checks for null and casts the root
 * rather than searching for children.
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

public final class FragmentMonthsHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  /**
   * Same object as rootView; the binding exposes the pager under this name.
   */
  @NonNull
  public final MyViewPager fragmentMonthsViewpager;

  private FragmentMonthsHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentMonthsViewpager) {
    this.rootView = rootView;
    this.fragmentMonthsViewpager = fragmentMonthsViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_months_holder, parent, false);
    // The inflater does not attach the view, so attaching happens here; parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthsHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the passed root is not a MyViewPager, for example a view
    // inflated from another layout.
    MyViewPager fragmentMonthsViewpager = (MyViewPager) rootView;

    return new FragmentMonthsHolderBinding((MyViewPager) rootView, fragmentMonthsViewpager);
  }
}
