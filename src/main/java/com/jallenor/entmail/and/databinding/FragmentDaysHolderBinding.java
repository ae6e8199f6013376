/*
 * Binds the fragment_days_holder layout, in which a MyViewPager is the entire tree. That pager is
 * returned both by getRoot and through fragmentDaysViewpager. bind performs no id lookup, so it
 * never reports a missing view. It only rejects a null root and casts it.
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

public final class FragmentDaysHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  /**
   * The same object as rootView, since the pager is the layout's root.
   */
  @NonNull
  public final MyViewPager fragmentDaysViewpager;

  private FragmentDaysHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentDaysViewpager) {
    this.rootView = rootView;
    this.fragmentDaysViewpager = fragmentDaysViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_days_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysHolderBinding bind(@NonNull View rootView) {
    // No lookup runs that would fail on null, and a null would cast silently, so null is rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a MyViewPager or a subclass, or this cast throws
    // ClassCastException.
    MyViewPager fragmentDaysViewpager = (MyViewPager) rootView;

    return new FragmentDaysHolderBinding((MyViewPager) rootView, fragmentDaysViewpager);
  }
}
