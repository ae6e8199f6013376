/*
 * Holds typed references to the eight named child views of the general-settings layout, plus its
 * LinearLayout root, so settings code can read and change two switches and their title and
 * subtitle texts. inflate builds the tree from R.layout.activity_general_settings and passes its
 * root to bind. bind finds each ID in a fixed order and throws on the first one absent.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNotificationSetting;

  @NonNull
  public final ConstraintLayout layoutPrefetchSetting;

  @NonNull
  public final TextView textViewSubtitleNotificationSetting;

  @NonNull
  public final TextView textViewSubtitlePrefetchSetting;

  @NonNull
  public final TextView textViewTitleNotificationSetting;

  @NonNull
  public final TextView textViewTitlePrefetchSetting;

  /**
   * Both switch fields are SwitchCompat, so if the layout swapped toggle_btn and
   * toggle_btn_notification_setting, bind would still succeed. Only the IDs decide which field
   * gets which switch.
   */
  @NonNull
  public final SwitchCompat toggleBtn;

  @NonNull
  public final SwitchCompat toggleBtnNotificationSetting;

  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutNotificationSetting,
      @NonNull ConstraintLayout layoutPrefetchSetting,
      @NonNull TextView textViewSubtitleNotificationSetting,
      @NonNull TextView textViewSubtitlePrefetchSetting,
      @NonNull TextView textViewTitleNotificationSetting,
      @NonNull TextView textViewTitlePrefetchSetting, @NonNull SwitchCompat toggleBtn,
      @NonNull SwitchCompat toggleBtnNotificationSetting) {
    this.rootView = rootView;
    this.layoutNotificationSetting = layoutNotificationSetting;
    this.layoutPrefetchSetting = layoutPrefetchSetting;
    this.textViewSubtitleNotificationSetting = textViewSubtitleNotificationSetting;
    this.textViewSubtitlePrefetchSetting = textViewSubtitlePrefetchSetting;
    this.textViewTitleNotificationSetting = textViewTitleNotificationSetting;
    this.textViewTitlePrefetchSetting = textViewTitlePrefetchSetting;
    this.toggleBtn = toggleBtn;
    this.toggleBtnNotificationSetting = toggleBtnNotificationSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Eight lookups in field order. A break at any of them skips the constructor, so callers get
    // either a complete binding or an exception.
    missingId: {
      id = R.id.layout_notification_setting;
      ConstraintLayout layoutNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationSetting == null) {
        break missingId;
      }

      id = R.id.layout_prefetch_setting;
      ConstraintLayout layoutPrefetchSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrefetchSetting == null) {
        break missingId;
      }

      id = R.id.textView_subtitle_notification_setting;
      TextView textViewSubtitleNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleNotificationSetting == null) {
        break missingId;
      }

      id = R.id.textView_subtitle_prefetch_setting;
      TextView textViewSubtitlePrefetchSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitlePrefetchSetting == null) {
        break missingId;
      }

      id = R.id.textView_title_notification_setting;
      TextView textViewTitleNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNotificationSetting == null) {
        break missingId;
      }

      id = R.id.textView_title_prefetch_setting;
      TextView textViewTitlePrefetchSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePrefetchSetting == null) {
        break missingId;
      }

      // Example: if the layout lacked both switches, this lookup fails first and the message names
      // toggle_btn; toggle_btn_notification_setting is never looked up.
      id = R.id.toggle_btn;
      SwitchCompat toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.toggle_btn_notification_setting;
      SwitchCompat toggleBtnNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnNotificationSetting == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup; a root of another class throws
      // ClassCastException here.
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView,
          layoutNotificationSetting, layoutPrefetchSetting, textViewSubtitleNotificationSetting,
          textViewSubtitlePrefetchSetting, textViewTitleNotificationSetting,
          textViewTitlePrefetchSetting, toggleBtn, toggleBtnNotificationSetting);
    }
    // The name comes in package:type/entry form. For example, a missing switch gives
    // "com.jallenor.entmail.and:id/toggle_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
