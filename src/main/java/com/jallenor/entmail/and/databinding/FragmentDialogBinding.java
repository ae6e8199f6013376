/*
 * Holds typed references to the views of the fragment_dialog layout: a ScrollView root, one
 * LinearLayout and fifteen TextViews. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and constructs the object only once every lookup
 * succeeds, so every public field of a returned instance is non-null. The references are final and
 * set once in the private constructor.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class FragmentDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ScrollView because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only field that is a layout rather than a TextView; the fifteen TextView fields below are
   * declared in the same order bind looks them up.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextView textViewAttachment;

  @NonNull
  public final TextView textViewInvite;

  @NonNull
  public final TextView textViewInviteDesc;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewLocationDesc;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNoteDesc;

  @NonNull
  public final TextView textViewOrg;

  @NonNull
  public final TextView textViewOrgDesc;

  @NonNull
  public final TextView textViewReminder;

  @NonNull
  public final TextView textViewReminderDesc;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTimeDesc;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleDesc;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; it stores the
   * references without checking them and relies on bind having already rejected any null.
   */
  private FragmentDialogBinding(@NonNull ScrollView rootView, @NonNull LinearLayout attachmentLayout,
      @NonNull TextView textViewAttachment, @NonNull TextView textViewInvite,
      @NonNull TextView textViewInviteDesc, @NonNull TextView textViewLocation,
      @NonNull TextView textViewLocationDesc, @NonNull TextView textViewNote,
      @NonNull TextView textViewNoteDesc, @NonNull TextView textViewOrg,
      @NonNull TextView textViewOrgDesc, @NonNull TextView textViewReminder,
      @NonNull TextView textViewReminderDesc, @NonNull TextView textViewTime,
      @NonNull TextView textViewTimeDesc, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitleDesc) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.textViewAttachment = textViewAttachment;
    this.textViewInvite = textViewInvite;
    this.textViewInviteDesc = textViewInviteDesc;
    this.textViewLocation = textViewLocation;
    this.textViewLocationDesc = textViewLocationDesc;
    this.textViewNote = textViewNote;
    this.textViewNoteDesc = textViewNoteDesc;
    this.textViewOrg = textViewOrg;
    this.textViewOrgDesc = textViewOrgDesc;
    this.textViewReminder = textViewReminder;
    this.textViewReminderDesc = textViewReminderDesc;
    this.textViewTime = textViewTime;
    this.textViewTimeDesc = textViewTimeDesc;
    this.textViewTitle = textViewTitle;
    this.textViewTitleDesc = textViewTitleDesc;
  }

  /**
   * Returns the same ScrollView object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent; a non-null parent still supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root: each required child is fetched by id, and the first
   * missing one ends the labelled block with id still holding that view's id. Example: if
   * textView_note is absent, lookups one to six succeed, the seventh returns null, and the message
   * names textView_note even when later views are missing too.
   */
  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.textView_attachment;
      TextView textViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachment == null) {
        break missingId;
      }

      id = R.id.textView_invite;
      TextView textViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvite == null) {
        break missingId;
      }

      id = R.id.textView_invite_desc;
      TextView textViewInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteDesc == null) {
        break missingId;
      }

      id = R.id.textView_location;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_location_desc;
      TextView textViewLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationDesc == null) {
        break missingId;
      }

      id = R.id.textView_note;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textView_note_desc;
      TextView textViewNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteDesc == null) {
        break missingId;
      }

      id = R.id.textView_org;
      TextView textViewOrg = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrg == null) {
        break missingId;
      }

      id = R.id.textView_org_desc;
      TextView textViewOrgDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrgDesc == null) {
        break missingId;
      }

      id = R.id.textView_reminder;
      TextView textViewReminder = ViewBindings.findChildViewById(rootView, id);
      if (textViewReminder == null) {
        break missingId;
      }

      id = R.id.textView_reminder_desc;
      TextView textViewReminderDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewReminderDesc == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_time_desc;
      TextView textViewTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeDesc == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_title_desc;
      TextView textViewTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDesc == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView, so a root of another class fails here rather than at a lookup.
      return new FragmentDialogBinding((ScrollView) rootView, attachmentLayout, textViewAttachment,
          textViewInvite, textViewInviteDesc, textViewLocation, textViewLocationDesc, textViewNote,
          textViewNoteDesc, textViewOrg, textViewOrgDesc, textViewReminder, textViewReminderDesc,
          textViewTime, textViewTimeDesc, textViewTitle, textViewTitleDesc);
    }
    // id is always set here because every break follows an assignment to it; getResourceName turns
    // the integer into a package:type/entry name so the message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
