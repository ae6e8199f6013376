/*
 * Binds the R.layout.activity_shared_calendar layout, a RelativeLayout root holding one
 * FrameLayout found under id frame_fragment. inflate creates the tree and hands its root to bind.
 * bind looks the frame up, throws a NullPointerException naming frame_fragment when it is absent,
 * and otherwise builds the object.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
   * @noinspection ALL
   */
  public final class ActivitySharedCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameFragment;

    private ActivitySharedCalendarBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout frameFragment) {
      this.rootView = rootView;
      this.frameFragment = frameFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySharedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySharedCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that the inflater returns the new root rather than the parent;
      // addView attaches it afterwards when requested, and a null parent with a true flag throws
      // there.
      View root = inflater.inflate(R.layout.activity_shared_calendar, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySharedCalendarBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the view that is missing.
      int id;
      missingId: {
        // With only one lookup, the error message can name nothing but frame_fragment.
        id = R.id.frame_fragment;
        FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
        if (frameFragment == null) {
          break missingId;
        }

        // frameFragment is a separate child here, not the root itself; a root that is not a
        // RelativeLayout fails this cast with ClassCastException.
        return new ActivitySharedCalendarBinding((RelativeLayout) rootView, frameFragment);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
