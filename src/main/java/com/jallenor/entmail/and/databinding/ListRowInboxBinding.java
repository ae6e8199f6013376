/*
 * Binds one inbox list row. inflate creates the list_row_inbox layout and passes its root to bind,
 * which finds thirty-one child views under that root and stores them, with the root, in final
 * fields. bind can also be called on an existing view, as long as it is a FrameLayout holding
 * every ID that bind looks up. Each lookup happens once per binding, so later reads of a field do
 * no search, and each binding refers only to the views of its own row.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final, so
 * a binding keeps pointing at the same views for its whole life.
 */
public final class ListRowInboxBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same view it was given, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view bind found for the ID of the same name in snake_case, e.g.
   * deleteIcon for R.id.delete_icon. The declared class must fit the view in the layout:
   * findChildViewById returns a type inferred from the assignment, so a mismatch surfaces as
   * ClassCastException inside bind rather than here.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView flagMailIcon;

  @NonNull
  public final RelativeLayout flagMailLayout;

  @NonNull
  public final TextView flagMailText;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView from;

  @NonNull
  public final RelativeLayout iconBack;

  @NonNull
  public final ImageView iconFlag;

  @NonNull
  public final RelativeLayout iconFront;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final ImageView iconStar;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final LinearLayout indicatorIconContainer;

  @NonNull
  public final RelativeLayout leftSwipeOptionsLayout;

  @NonNull
  public final TextView markReadText;

  @NonNull
  public final ImageView markUnreadIcon;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RelativeLayout moveBtnLayout;

  @NonNull
  public final ImageView moveMailIcon;

  @NonNull
  public final ImageView reportSpamIcon;

  @NonNull
  public final TextView reportSpamText;

  /**
   * Typed LinearLayout, while leftSwipeOptionsLayout is a RelativeLayout, so code that handles
   * both sides must not assume one layout class for them.
   */
  @NonNull
  public final LinearLayout rightSwipeOptionsLayout;

  @NonNull
  public final RelativeLayout selectIconContainer;

  @NonNull
  public final RelativeLayout spamBtnLayout;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtSecondary;

  @NonNull
  public final RelativeLayout unreadBtnLayout;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  private ListRowInboxBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView flagMailIcon, @NonNull RelativeLayout flagMailLayout,
      @NonNull TextView flagMailText, @NonNull TextView folderName, @NonNull TextView from,
      @NonNull RelativeLayout iconBack, @NonNull ImageView iconFlag,
      @NonNull RelativeLayout iconFront, @NonNull ImageView iconProfile,
      @NonNull ImageView iconStar, @NonNull TextView iconText, @NonNull ImageView iconType,
      @NonNull LinearLayout indicatorIconContainer,
      @NonNull RelativeLayout leftSwipeOptionsLayout, @NonNull TextView markReadText,
      @NonNull ImageView markUnreadIcon, @NonNull LinearLayout messageContainer,
      @NonNull RelativeLayout moveBtnLayout, @NonNull ImageView moveMailIcon,
      @NonNull ImageView reportSpamIcon, @NonNull TextView reportSpamText,
      @NonNull LinearLayout rightSwipeOptionsLayout,
      @NonNull RelativeLayout selectIconContainer, @NonNull RelativeLayout spamBtnLayout,
      @NonNull TextView timestamp, @NonNull TextView txtPrimary, @NonNull TextView txtSecondary,
      @NonNull RelativeLayout unreadBtnLayout, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    // Many parameters share a type, so swapping two arguments of the same type in bind's call
    // would still compile but attach the wrong views to these fields.
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.flagMailIcon = flagMailIcon;
    this.flagMailLayout = flagMailLayout;
    this.flagMailText = flagMailText;
    this.folderName = folderName;
    this.from = from;
    this.iconBack = iconBack;
    this.iconFlag = iconFlag;
    this.iconFront = iconFront;
    this.iconProfile = iconProfile;
    this.iconStar = iconStar;
    this.iconText = iconText;
    this.iconType = iconType;
    this.indicatorIconContainer = indicatorIconContainer;
    this.leftSwipeOptionsLayout = leftSwipeOptionsLayout;
    this.markReadText = markReadText;
    this.markUnreadIcon = markUnreadIcon;
    this.messageContainer = messageContainer;
    this.moveBtnLayout = moveBtnLayout;
    this.moveMailIcon = moveMailIcon;
    this.reportSpamIcon = reportSpamIcon;
    this.reportSpamText = reportSpamText;
    this.rightSwipeOptionsLayout = rightSwipeOptionsLayout;
    this.selectIconContainer = selectIconContainer;
    this.spamBtnLayout = spamBtnLayout;
    this.timestamp = timestamp;
    this.txtPrimary = txtPrimary;
    this.txtSecondary = txtSecondary;
    this.unreadBtnLayout = unreadBtnLayout;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, narrower than the View type that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListRowInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding it; the inflater then returns the row root, not parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.list_row_inbox, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // root keeps the LayoutParams built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the row was attached, so a failure here leaves the
    // row already added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ListRowInboxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the ID just tried;
    // the return inside is reached only when all thirty-one views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, e.g. if both from and
      // timestamp are absent, from is tried first and is the only ID reported.
      id = R.id.delete_icon;
      // findChildViewById searches under rootView for the ID and returns null when nothing
      // matches, which is the signal for the break below.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.flag_mail_icon;
      ImageView flagMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagMailIcon == null) {
        break missingId;
      }

      id = R.id.flag_mail_layout;
      RelativeLayout flagMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagMailLayout == null) {
        break missingId;
      }

      id = R.id.flag_mail_text;
      TextView flagMailText = ViewBindings.findChildViewById(rootView, id);
      if (flagMailText == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.icon_back;
      RelativeLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      ImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.icon_front;
      RelativeLayout iconFront = ViewBindings.findChildViewById(rootView, id);
      if (iconFront == null) {
        break missingId;
      }

      id = R.id.icon_profile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.indicator_icon_container;
      LinearLayout indicatorIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIconContainer == null) {
        break missingId;
      }

      id = R.id.left_swipe_options_layout;
      RelativeLayout leftSwipeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeOptionsLayout == null) {
        break missingId;
      }

      id = R.id.mark_read_text;
      TextView markReadText = ViewBindings.findChildViewById(rootView, id);
      if (markReadText == null) {
        break missingId;
      }

      id = R.id.mark_unread_icon;
      ImageView markUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (markUnreadIcon == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.move_btn_layout;
      RelativeLayout moveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveBtnLayout == null) {
        break missingId;
      }

      id = R.id.move_mail_icon;
      ImageView moveMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveMailIcon == null) {
        break missingId;
      }

      id = R.id.report_spam_icon;
      ImageView reportSpamIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportSpamIcon == null) {
        break missingId;
      }

      id = R.id.report_spam_text;
      TextView reportSpamText = ViewBindings.findChildViewById(rootView, id);
      if (reportSpamText == null) {
        break missingId;
      }

      id = R.id.right_swipe_options_layout;
      LinearLayout rightSwipeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeOptionsLayout == null) {
        break missingId;
      }

      id = R.id.select_icon_container;
      RelativeLayout selectIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectIconContainer == null) {
        break missingId;
      }

      id = R.id.spam_btn_layout;
      RelativeLayout spamBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (spamBtnLayout == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txt_secondary;
      TextView txtSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary == null) {
        break missingId;
      }

      id = R.id.unread_btn_layout;
      RelativeLayout unreadBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup succeeded, so a root of another class fails
      // here with ClassCastException instead of the missing-view message.
      return new ListRowInboxBinding((FrameLayout) rootView, deleteIcon, flagMailIcon,
          flagMailLayout, flagMailText, folderName, from, iconBack, iconFlag, iconFront,
          iconProfile, iconStar, iconText, iconType, indicatorIconContainer, leftSwipeOptionsLayout,
          markReadText, markUnreadIcon, messageContainer, moveBtnLayout, moveMailIcon,
          reportSpamIcon, reportSpamText, rightSwipeOptionsLayout, selectIconContainer,
          spamBtnLayout, timestamp, txtPrimary, txtSecondary, unreadBtnLayout, viewBackground,
          viewForeground);
    }
    // getResourceName gives the full package:type/entry name, so a missing flag_mail_icon is
    // reported with a name ending in id/flag_mail_icon; an ID unknown to the resources makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
