/*
 * Binds the R.layout.activity_splash layout: a RelativeLayout root with an ImageView under
 * fullscreen_content and a LottieAnimationView under lottieView. inflate builds the tree and
 * passes its root to bind. bind resolves the two ids in that order and constructs the object only
 * when both are found; otherwise it throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenor.entmail.and.R;

/**
   * @noinspection ALL
   */
  public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fullscreenContent;

    /**
     * The Lottie animation view; this class only stores it and neither starts nor configures its
     * animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView fullscreenContent, @NonNull LottieAnimationView lottieView) {
      this.rootView = rootView;
      this.fullscreenContent = fullscreenContent;
      this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that the inflater returns the new root, which bind requires; the
      // parent only supplies layout params until addView attaches the root.
      View root = inflater.inflate(R.layout.activity_splash, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is missing.
      int id;
      missingId: {
        id = R.id.fullscreen_content;
        ImageView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
        if (fullscreenContent == null) {
          break missingId;
        }

        // Checked only after fullscreen_content has been found, so when both views are missing the
        // error names fullscreen_content.
        id = R.id.lottieView;
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
        if (lottieView == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new ActivitySplashBinding((RelativeLayout) rootView, fullscreenContent, lottieView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
