/*
 * Wraps one inflated create-mail layout and keeps a typed, final reference to each of its 42 named
 * child views, plus the root, so callers can reach them without repeated ID lookups. Both inflate
 * overloads build the view tree from R.layout.activity_create_mail and pass its root to bind. bind
 * is also the entry point when the tree already exists. bind looks up every child ID in a fixed
 * order and constructs the object only when all of them are found; otherwise it throws a
 * NullPointerException naming the first absent ID. Once built, the object holds no state beyond
 * these references.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.utils.customView.EditableWebView;

import jp.wasabeef.richeditor.RichEditor;

public final class ActivityCreateMailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * ViewBinding contract. bind casts the passed view to this type, so a layout whose root is
   * another class cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout attachmentInfoView;

  @NonNull
  public final RecyclerView bccAddressField;

  @NonNull
  public final RecyclerView ccAddressField;

  @NonNull
  public final ChipGroup chipGroupBcc;

  @NonNull
  public final ChipGroup chipGroupCc;

  @NonNull
  public final RichEditor composeEditor;

  @NonNull
  public final EditableWebView contentWebView;

  @NonNull
  public final View dividerAttachment;

  @NonNull
  public final View dividerBcc;

  @NonNull
  public final View dividerCc;

  @NonNull
  public final View dividerSendAs;

  @NonNull
  public final View dividerTo;

  @NonNull
  public final ProgressBar draftLoader;

  @NonNull
  public final FloatingActionButton fabAttach;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabDoc;

  @NonNull
  public final FloatingActionButton fabImage;

  /**
   * Filled from the view whose ID is fab_r_cloud, not an ID matching the field name, so search for
   * that ID when tracing this button in the layout.
   */
  @NonNull
  public final FloatingActionButton fabObdeTo;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final ImageView imageViewAttachment;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ConstraintLayout layoutBcc;

  @NonNull
  public final LinearLayout layoutBccList;

  @NonNull
  public final ConstraintLayout layoutCc;

  @NonNull
  public final LinearLayout layoutCcList;

  @NonNull
  public final ConstraintLayout layoutTo;

  @NonNull
  public final LinearLayout layoutToList;

  @NonNull
  public final ProgressBar progressBarInbox;

  /**
   * The lookups check only the class of the view behind each ID. If the layout swapped the IDs of
   * this list and one of the three address RecyclerViews, bind would still succeed and the fields
   * would point at the other lists.
   */
  @NonNull
  public final RecyclerView recyclerViewAttachment;

  @NonNull
  public final ScrollView scrollViewBcc;

  @NonNull
  public final ScrollView scrollViewCc;

  @NonNull
  public final LinearLayout sendAsLayout;

  @NonNull
  public final Spinner spinnerSendAs;

  @NonNull
  public final EditText subject;

  /**
   * The To, Cc and Bcc groups each get an input field, a label, an address RecyclerView, a
   * ConstraintLayout, a LinearLayout and a divider. Only Cc and Bcc also have a ChipGroup and a
   * ScrollView, so code that treats the three groups alike must allow for that.
   */
  @NonNull
  public final MultiAutoCompleteTextView textInputEditTextBcc;

  @NonNull
  public final MultiAutoCompleteTextView textInputEditTextCc;

  @NonNull
  public final MultiAutoCompleteTextView textInputEditTextTo;

  @NonNull
  public final TextView textViewAttachmentInfo;

  @NonNull
  public final TextView textViewBcc;

  @NonNull
  public final TextView textViewCc;

  @NonNull
  public final TextView textViewTo;

  @NonNull
  public final RecyclerView toAddressField;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. The
   * parameters follow the field order, so adding a view needs a matching field, parameter,
   * assignment, lookup and constructor argument.
   */
  private ActivityCreateMailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout attachmentInfoView, @NonNull RecyclerView bccAddressField,
      @NonNull RecyclerView ccAddressField, @NonNull ChipGroup chipGroupBcc,
      @NonNull ChipGroup chipGroupCc, @NonNull RichEditor composeEditor,
      @NonNull EditableWebView contentWebView, @NonNull View dividerAttachment,
      @NonNull View dividerBcc, @NonNull View dividerCc, @NonNull View dividerSendAs,
      @NonNull View dividerTo, @NonNull ProgressBar draftLoader,
      @NonNull FloatingActionButton fabAttach, @NonNull FloatingActionButton fabCamera,
      @NonNull FloatingActionButton fabDoc, @NonNull FloatingActionButton fabImage,
      @NonNull FloatingActionButton fabObdeTo, @NonNull FloatingActionButton fabVideo,
      @NonNull ImageView imageViewAttachment, @NonNull ImageView imageViewDownArrow,
      @NonNull ConstraintLayout layoutBcc, @NonNull LinearLayout layoutBccList,
      @NonNull ConstraintLayout layoutCc, @NonNull LinearLayout layoutCcList,
      @NonNull ConstraintLayout layoutTo, @NonNull LinearLayout layoutToList,
      @NonNull ProgressBar progressBarInbox, @NonNull RecyclerView recyclerViewAttachment,
      @NonNull ScrollView scrollViewBcc, @NonNull ScrollView scrollViewCc,
      @NonNull LinearLayout sendAsLayout, @NonNull Spinner spinnerSendAs,
      @NonNull EditText subject, @NonNull MultiAutoCompleteTextView textInputEditTextBcc,
      @NonNull MultiAutoCompleteTextView textInputEditTextCc,
      @NonNull MultiAutoCompleteTextView textInputEditTextTo,
      @NonNull TextView textViewAttachmentInfo, @NonNull TextView textViewBcc,
      @NonNull TextView textViewCc, @NonNull TextView textViewTo,
      @NonNull RecyclerView toAddressField) {
    this.rootView = rootView;
    this.attachmentInfoView = attachmentInfoView;
    this.bccAddressField = bccAddressField;
    this.ccAddressField = ccAddressField;
    this.chipGroupBcc = chipGroupBcc;
    this.chipGroupCc = chipGroupCc;
    this.composeEditor = composeEditor;
    this.contentWebView = contentWebView;
    this.dividerAttachment = dividerAttachment;
    this.dividerBcc = dividerBcc;
    this.dividerCc = dividerCc;
    this.dividerSendAs = dividerSendAs;
    this.dividerTo = dividerTo;
    this.draftLoader = draftLoader;
    this.fabAttach = fabAttach;
    this.fabCamera = fabCamera;
    this.fabDoc = fabDoc;
    this.fabImage = fabImage;
    this.fabObdeTo = fabObdeTo;
    this.fabVideo = fabVideo;
    this.imageViewAttachment = imageViewAttachment;
    this.imageViewDownArrow = imageViewDownArrow;
    this.layoutBcc = layoutBcc;
    this.layoutBccList = layoutBccList;
    this.layoutCc = layoutCc;
    this.layoutCcList = layoutCcList;
    this.layoutTo = layoutTo;
    this.layoutToList = layoutToList;
    this.progressBarInbox = progressBarInbox;
    this.recyclerViewAttachment = recyclerViewAttachment;
    this.scrollViewBcc = scrollViewBcc;
    this.scrollViewCc = scrollViewCc;
    this.sendAsLayout = sendAsLayout;
    this.spinnerSendAs = spinnerSendAs;
    this.subject = subject;
    this.textInputEditTextBcc = textInputEditTextBcc;
    this.textInputEditTextCc = textInputEditTextCc;
    this.textInputEditTextTo = textInputEditTextTo;
    this.textViewAttachmentInfo = textViewAttachmentInfo;
    this.textViewBcc = textViewBcc;
    this.textViewCc = textViewCc;
    this.textViewTo = textViewTo;
    this.toAddressField = toAddressField;
  }

  /**
   * Returns the same root on every call: the freshly inflated view on the inflate paths, or the
   * view the caller passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container. The caller attaches getRoot() itself if it needs it in a hierarchy.
   */
  @NonNull
  public static ActivityCreateMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If the flag is true with a null parent,
   * parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityCreateMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the inflated root. With true it would return parent instead,
    // and getRoot would not be the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_mail, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given tree for all 42 required IDs and returns a new binding only if every one is
   * present. Nothing is cached, so each call repeats every lookup.
   */
  @NonNull
  public static ActivityCreateMailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A labeled block rather than a loop: each break jumps past the constructor call to the throw
    // below. The only normal way out is the return, so reaching the code after the block always
    // means a lookup failed.
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that was not
      // found. Example: if the layout lacks divider_cc, the first nine lookups succeed and the
      // tenth breaks. Later IDs such as divider_send_as are never checked, so the message names
      // only divider_cc even if other views are also missing.
      id = R.id.attachment_info_view;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The result type comes from the assignment, so a view of another class under this
      // ID throws ClassCastException here rather than taking the missing-view path.
      RelativeLayout attachmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentInfoView == null) {
        break missingId;
      }

      id = R.id.bccAddressField;
      RecyclerView bccAddressField = ViewBindings.findChildViewById(rootView, id);
      if (bccAddressField == null) {
        break missingId;
      }

      id = R.id.ccAddressField;
      RecyclerView ccAddressField = ViewBindings.findChildViewById(rootView, id);
      if (ccAddressField == null) {
        break missingId;
      }

      id = R.id.chipGroup_bcc;
      ChipGroup chipGroupBcc = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupBcc == null) {
        break missingId;
      }

      id = R.id.chipGroup_cc;
      ChipGroup chipGroupCc = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCc == null) {
        break missingId;
      }

      id = R.id.compose_editor;
      RichEditor composeEditor = ViewBindings.findChildViewById(rootView, id);
      if (composeEditor == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      EditableWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.divider_attachment;
      View dividerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (dividerAttachment == null) {
        break missingId;
      }

      id = R.id.divider_bcc;
      View dividerBcc = ViewBindings.findChildViewById(rootView, id);
      if (dividerBcc == null) {
        break missingId;
      }

      id = R.id.divider_cc;
      View dividerCc = ViewBindings.findChildViewById(rootView, id);
      if (dividerCc == null) {
        break missingId;
      }

      id = R.id.divider_send_as;
      View dividerSendAs = ViewBindings.findChildViewById(rootView, id);
      if (dividerSendAs == null) {
        break missingId;
      }

      id = R.id.divider_to;
      View dividerTo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTo == null) {
        break missingId;
      }

      id = R.id.draft_loader;
      ProgressBar draftLoader = ViewBindings.findChildViewById(rootView, id);
      if (draftLoader == null) {
        break missingId;
      }

      id = R.id.fab_attach;
      FloatingActionButton fabAttach = ViewBindings.findChildViewById(rootView, id);
      if (fabAttach == null) {
        break missingId;
      }

      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fab_doc;
      FloatingActionButton fabDoc = ViewBindings.findChildViewById(rootView, id);
      if (fabDoc == null) {
        break missingId;
      }

      id = R.id.fab_image;
      FloatingActionButton fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.fab_r_cloud;
      // On failure the message names fab_r_cloud, not fabObdeTo.
      FloatingActionButton fabObdeTo = ViewBindings.findChildViewById(rootView, id);
      if (fabObdeTo == null) {
        break missingId;
      }

      id = R.id.fab_video;
      FloatingActionButton fabVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.imageView_attachment;
      ImageView imageViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttachment == null) {
        break missingId;
      }

      id = R.id.imageView_down_arrow;
      ImageView imageViewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownArrow == null) {
        break missingId;
      }

      id = R.id.layout_bcc;
      ConstraintLayout layoutBcc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBcc == null) {
        break missingId;
      }

      id = R.id.layout_bcc_list;
      LinearLayout layoutBccList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBccList == null) {
        break missingId;
      }

      id = R.id.layout_cc;
      ConstraintLayout layoutCc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCc == null) {
        break missingId;
      }

      id = R.id.layout_cc_list;
      LinearLayout layoutCcList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCcList == null) {
        break missingId;
      }

      id = R.id.layout_to;
      ConstraintLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layout_to_list;
      LinearLayout layoutToList = ViewBindings.findChildViewById(rootView, id);
      if (layoutToList == null) {
        break missingId;
      }

      id = R.id.progress_bar_inbox;
      ProgressBar progressBarInbox = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInbox == null) {
        break missingId;
      }

      id = R.id.recycler_view_attachment;
      RecyclerView recyclerViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttachment == null) {
        break missingId;
      }

      id = R.id.scroll_view_bcc;
      ScrollView scrollViewBcc = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBcc == null) {
        break missingId;
      }

      id = R.id.scroll_view_cc;
      ScrollView scrollViewCc = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCc == null) {
        break missingId;
      }

      id = R.id.send_as_layout;
      LinearLayout sendAsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendAsLayout == null) {
        break missingId;
      }

      id = R.id.spinner_send_as;
      Spinner spinnerSendAs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSendAs == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.textInputEditText_bcc;
      MultiAutoCompleteTextView textInputEditTextBcc = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextBcc == null) {
        break missingId;
      }

      id = R.id.textInputEditText_cc;
      MultiAutoCompleteTextView textInputEditTextCc = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextCc == null) {
        break missingId;
      }

      id = R.id.textInputEditText_to;
      MultiAutoCompleteTextView textInputEditTextTo = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextTo == null) {
        break missingId;
      }

      id = R.id.textView_attachment_info;
      TextView textViewAttachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachmentInfo == null) {
        break missingId;
      }

      id = R.id.textView_bcc;
      TextView textViewBcc = ViewBindings.findChildViewById(rootView, id);
      if (textViewBcc == null) {
        break missingId;
      }

      id = R.id.textView_cc;
      TextView textViewCc = ViewBindings.findChildViewById(rootView, id);
      if (textViewCc == null) {
        break missingId;
      }

      id = R.id.textView_to;
      TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when this one succeeds too.
      id = R.id.toAddressField;
      RecyclerView toAddressField = ViewBindings.findChildViewById(rootView, id);
      if (toAddressField == null) {
        break missingId;
      }

      // The cast on rootView runs only after every lookup has succeeded. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view exception.
      return new ActivityCreateMailBinding((RelativeLayout) rootView, attachmentInfoView,
          bccAddressField, ccAddressField, chipGroupBcc, chipGroupCc, composeEditor, contentWebView,
          dividerAttachment, dividerBcc, dividerCc, dividerSendAs, dividerTo, draftLoader,
          fabAttach, fabCamera, fabDoc, fabImage, fabObdeTo, fabVideo, imageViewAttachment,
          imageViewDownArrow, layoutBcc, layoutBccList, layoutCc, layoutCcList, layoutTo,
          layoutToList, progressBarInbox, recyclerViewAttachment, scrollViewBcc, scrollViewCc,
          sendAsLayout, spinnerSendAs, subject, textInputEditTextBcc, textInputEditTextCc,
          textInputEditTextTo, textViewAttachmentInfo, textViewBcc, textViewCc, textViewTo,
          toAddressField);
    }
    // This turns the numeric id into a readable resource name in package:type/entry form. For
    // example, a missing subject field gives "com.jallenor.entmail.and:id/subject".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a partly filled object never exists. The resource
    // name is appended with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
