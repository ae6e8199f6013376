/*
 * Wraps the R.layout.activity_obdeto_attachment layout, whose root is itself the only bound view.
 * inflate builds the tree and passes its root to bind, which does no id lookup: it casts the root
 * to FrameLayout and stores that same object both as the root and as frameFragment.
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

/**
   * @noinspection ALL
   */
  public final class ActivityObdetoAttachmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameFragment;

    private ActivityObdetoAttachmentBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout frameFragment) {
      this.rootView = rootView;
      this.frameFragment = frameFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityObdetoAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityObdetoAttachmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_obdeto_attachment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityObdetoAttachmentBinding bind(@NonNull View rootView) {
      // Without this check, a null root would cast to null and yield a binding whose fields are
      // null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // getRoot() and frameFragment are the same object; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frameFragment = (FrameLayout) rootView;

      return new ActivityObdetoAttachmentBinding((FrameLayout) rootView, frameFragment);
    }
  }
