/*
 * Holds the views of the R.layout.activity_settings layout, rooted at a LinearLayout, as 25 final
 * fields: one ImageView, eight ConstraintLayout rows and sixteen TextViews. inflate builds the
 * tree and passes its root to bind. bind, the only caller of the private constructor, resolves
 * every view by id before creating the object. The first id that cannot be found aborts bind with
 * a NullPointerException carrying its resource name, so code holding an instance can use every
 * field without a null check.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
   * @noinspection ALL
   */
  public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind; it is returned by getRoot and is not one of the looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ImageView bound for this layout, found under id imageView_forward and checked
     * before any other view.
     */
    @NonNull
    public final ImageView imageViewForward;

    /**
     * The eight ConstraintLayout fields are found under the layout_ ids. bind checks them before
     * any TextView, so if both a row and a label are missing, the row is the one reported.
     */
    @NonNull
    public final ConstraintLayout layoutChangeGeneralSettings;

    @NonNull
    public final ConstraintLayout layoutChangePassword;

    @NonNull
    public final ConstraintLayout layoutLog;

    @NonNull
    public final ConstraintLayout layoutLogNetwork;

    @NonNull
    public final ConstraintLayout layoutPasswordInfo;

    @NonNull
    public final ConstraintLayout layoutPrivacyPolicy;

    @NonNull
    public final ConstraintLayout layoutSharedMail;

    @NonNull
    public final ConstraintLayout layoutSignature;

    /**
     * Found under textView_privacy_policy, the only label id without a title or subTitle part; it
     * is checked just before the subtitles.
     */
    @NonNull
    public final TextView textViewPrivacyPolicy;

    /**
     * Subtitle fields (textView_subTitle_ ids) are resolved before all title fields
     * (textView_title_ ids), each group in the order declared here.
     */
    @NonNull
    public final TextView textViewSubTitleChangePassword;

    @NonNull
    public final TextView textViewSubTitleGeneralSettings;

    @NonNull
    public final TextView textViewSubTitlePasswordInfo;

    @NonNull
    public final TextView textViewSubTitlePrivacyPolicy;

    @NonNull
    public final TextView textViewSubTitleShareLog;

    @NonNull
    public final TextView textViewSubTitleShareLogNetwork;

    @NonNull
    public final TextView textViewSubTitleSharedMail;

    @NonNull
    public final TextView textViewSubTitleSignature;

    @NonNull
    public final TextView textViewTitleChangePassword;

    @NonNull
    public final TextView textViewTitleGeneralSettings;

    @NonNull
    public final TextView textViewTitlePasswordInfo;

    @NonNull
    public final TextView textViewTitleShareLog;

    @NonNull
    public final TextView textViewTitleShareLogNetwork;

    @NonNull
    public final TextView textViewTitleSharedMail;

    @NonNull
    public final TextView textViewTitleSignature;

    /**
     * Arguments arrive in the order in which bind resolves them. Many share the TextView type, so
     * swapping two of them would still compile but would store each label in the other's field.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView imageViewForward, @NonNull ConstraintLayout layoutChangeGeneralSettings,
        @NonNull ConstraintLayout layoutChangePassword, @NonNull ConstraintLayout layoutLog,
        @NonNull ConstraintLayout layoutLogNetwork, @NonNull ConstraintLayout layoutPasswordInfo,
        @NonNull ConstraintLayout layoutPrivacyPolicy, @NonNull ConstraintLayout layoutSharedMail,
        @NonNull ConstraintLayout layoutSignature, @NonNull TextView textViewPrivacyPolicy,
        @NonNull TextView textViewSubTitleChangePassword,
        @NonNull TextView textViewSubTitleGeneralSettings,
        @NonNull TextView textViewSubTitlePasswordInfo,
        @NonNull TextView textViewSubTitlePrivacyPolicy,
        @NonNull TextView textViewSubTitleShareLog,
        @NonNull TextView textViewSubTitleShareLogNetwork,
        @NonNull TextView textViewSubTitleSharedMail, @NonNull TextView textViewSubTitleSignature,
        @NonNull TextView textViewTitleChangePassword,
        @NonNull TextView textViewTitleGeneralSettings,
        @NonNull TextView textViewTitlePasswordInfo, @NonNull TextView textViewTitleShareLog,
        @NonNull TextView textViewTitleShareLogNetwork,
        @NonNull TextView textViewTitleSharedMail, @NonNull TextView textViewTitleSignature) {
      this.rootView = rootView;
      this.imageViewForward = imageViewForward;
      this.layoutChangeGeneralSettings = layoutChangeGeneralSettings;
      this.layoutChangePassword = layoutChangePassword;
      this.layoutLog = layoutLog;
      this.layoutLogNetwork = layoutLogNetwork;
      this.layoutPasswordInfo = layoutPasswordInfo;
      this.layoutPrivacyPolicy = layoutPrivacyPolicy;
      this.layoutSharedMail = layoutSharedMail;
      this.layoutSignature = layoutSignature;
      this.textViewPrivacyPolicy = textViewPrivacyPolicy;
      this.textViewSubTitleChangePassword = textViewSubTitleChangePassword;
      this.textViewSubTitleGeneralSettings = textViewSubTitleGeneralSettings;
      this.textViewSubTitlePasswordInfo = textViewSubTitlePasswordInfo;
      this.textViewSubTitlePrivacyPolicy = textViewSubTitlePrivacyPolicy;
      this.textViewSubTitleShareLog = textViewSubTitleShareLog;
      this.textViewSubTitleShareLogNetwork = textViewSubTitleShareLogNetwork;
      this.textViewSubTitleSharedMail = textViewSubTitleSharedMail;
      this.textViewSubTitleSignature = textViewSubTitleSignature;
      this.textViewTitleChangePassword = textViewTitleChangePassword;
      this.textViewTitleGeneralSettings = textViewTitleGeneralSettings;
      this.textViewTitlePasswordInfo = textViewTitlePasswordInfo;
      this.textViewTitleShareLog = textViewTitleShareLog;
      this.textViewTitleShareLogNetwork = textViewTitleShareLogNetwork;
      this.textViewTitleSharedMail = textViewTitleSharedMail;
      this.textViewTitleSignature = textViewTitleSignature;
    }

    /**
     * Returns the same LinearLayout on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Delegates with no parent and no attaching, leaving the root detached.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that the inflater returns the new root, not the parent, which
      // bind needs; the parent only supplies layout params, and addView below does the attaching.
      View root = inflater.inflate(R.layout.activity_settings, parent, false);
      // Passing true with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after the view is attached, so a failed lookup leaves the view inside the
      // parent.
      return bind(root);
    }

    /**
     * Accepts any tree whose root is a LinearLayout and which contains all 25 ids, whether or not
     * it came from inflate.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is missing.
      int id;
      missingId: {
        // id is assigned before each lookup, so after a break it names the view that was not
        // found; later ids are never checked.
        id = R.id.imageView_forward;
        ImageView imageViewForward = ViewBindings.findChildViewById(rootView, id);
        if (imageViewForward == null) {
          break missingId;
        }

        // For example, if layout_log and textView_title_signature are both absent, bind stops at
        // layout_log, and the signature title is never looked up.
        id = R.id.layout_change_general_settings;
        ConstraintLayout layoutChangeGeneralSettings = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangeGeneralSettings == null) {
          break missingId;
        }

        id = R.id.layout_change_password;
        ConstraintLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangePassword == null) {
          break missingId;
        }

        id = R.id.layout_log;
        ConstraintLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
        if (layoutLog == null) {
          break missingId;
        }

        id = R.id.layout_log_network;
        ConstraintLayout layoutLogNetwork = ViewBindings.findChildViewById(rootView, id);
        if (layoutLogNetwork == null) {
          break missingId;
        }

        id = R.id.layout_password_info;
        ConstraintLayout layoutPasswordInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutPasswordInfo == null) {
          break missingId;
        }

        id = R.id.layout_privacy_policy;
        ConstraintLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (layoutPrivacyPolicy == null) {
          break missingId;
        }

        id = R.id.layout_shared_mail;
        ConstraintLayout layoutSharedMail = ViewBindings.findChildViewById(rootView, id);
        if (layoutSharedMail == null) {
          break missingId;
        }

        id = R.id.layout_signature;
        ConstraintLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
        if (layoutSignature == null) {
          break missingId;
        }

        id = R.id.textView_privacy_policy;
        TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (textViewPrivacyPolicy == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_change_password;
        TextView textViewSubTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleChangePassword == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_general_settings;
        TextView textViewSubTitleGeneralSettings = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleGeneralSettings == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_password_info;
        TextView textViewSubTitlePasswordInfo = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitlePasswordInfo == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_privacy_policy;
        TextView textViewSubTitlePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitlePrivacyPolicy == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_share_log;
        TextView textViewSubTitleShareLog = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleShareLog == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_share_log_network;
        TextView textViewSubTitleShareLogNetwork = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleShareLogNetwork == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_shared_mail;
        TextView textViewSubTitleSharedMail = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleSharedMail == null) {
          break missingId;
        }

        id = R.id.textView_subTitle_signature;
        TextView textViewSubTitleSignature = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubTitleSignature == null) {
          break missingId;
        }

        id = R.id.textView_title_change_password;
        TextView textViewTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleChangePassword == null) {
          break missingId;
        }

        id = R.id.textView_title_general_settings;
        TextView textViewTitleGeneralSettings = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleGeneralSettings == null) {
          break missingId;
        }

        id = R.id.textView_title_password_info;
        TextView textViewTitlePasswordInfo = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitlePasswordInfo == null) {
          break missingId;
        }

        id = R.id.textView_title_share_log;
        TextView textViewTitleShareLog = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleShareLog == null) {
          break missingId;
        }

        id = R.id.textView_title_share_log_network;
        TextView textViewTitleShareLogNetwork = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleShareLogNetwork == null) {
          break missingId;
        }

        id = R.id.textView_title_shared_mail;
        TextView textViewTitleSharedMail = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleSharedMail == null) {
          break missingId;
        }

        id = R.id.textView_title_signature;
        TextView textViewTitleSignature = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitleSignature == null) {
          break missingId;
        }

        // Reached only when all 25 lookups returned a view; the cast throws ClassCastException if
        // the root is not a LinearLayout.
        return new ActivitySettingsBinding((LinearLayout) rootView, imageViewForward,
            layoutChangeGeneralSettings, layoutChangePassword, layoutLog, layoutLogNetwork,
            layoutPasswordInfo, layoutPrivacyPolicy, layoutSharedMail, layoutSignature,
            textViewPrivacyPolicy, textViewSubTitleChangePassword, textViewSubTitleGeneralSettings,
            textViewSubTitlePasswordInfo, textViewSubTitlePrivacyPolicy, textViewSubTitleShareLog,
            textViewSubTitleShareLogNetwork, textViewSubTitleSharedMail, textViewSubTitleSignature,
            textViewTitleChangePassword, textViewTitleGeneralSettings, textViewTitlePasswordInfo,
            textViewTitleShareLog, textViewTitleShareLogNetwork, textViewTitleSharedMail,
            textViewTitleSignature);
      }
      // Converts the numeric id into its resource name, so a missing layout_signature produces a
      // message ending in id/layout_signature.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
