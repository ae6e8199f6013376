/*
 * Wraps the fragment_months_days_holder layout, whose root is itself a MyViewPager, in a binding
 * with typed access. inflate builds the view and passes it to bind. bind does no child lookup; it
 * checks for null and casts the root.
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

public final class FragmentMonthsDaysHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  /**
   * Same object as rootView, since the pager is the layout root.
   */
  @NonNull
  public final MyViewPager fragmentMonthsDaysViewpager;

  private FragmentMonthsDaysHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentMonthsDaysViewpager) {
    this.rootView = rootView;
    this.fragmentMonthsDaysViewpager = fragmentMonthsDaysViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthsDaysHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthsDaysHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_months_days_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthsDaysHolderBinding bind(@NonNull View rootView) {
    // An explicit guard that names the parameter: casting null succeeds in Java, so without it a
    // binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    MyViewPager fragmentMonthsDaysViewpager = (MyViewPager) rootView;

    return new FragmentMonthsDaysHolderBinding((MyViewPager) rootView,
        fragmentMonthsDaysViewpager);
  }
}
