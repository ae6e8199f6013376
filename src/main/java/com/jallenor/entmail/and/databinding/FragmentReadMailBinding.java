/*
 * Binds the read-mail layout's views to typed, non-null fields so that callers do not repeat id
 * lookups. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and hand the root to bind. bind looks up 35 child views by id in a fixed order. If every
 * lookup succeeds, bind passes the root and all the views to the private constructor. The first
 * lookup that fails ends the search, and bind throws with that view's resource name. Callers that
 * already hold an inflated view can call bind directly.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.utils.CustomTouchWebview;

/**
 * Meets the ViewBinding getRoot contract with the narrower RelativeLayout return type, and the
 * object is immutable once built.
 */
public final class FragmentReadMailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to RelativeLayout, so
   * a layout whose root is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final ImageView imageRecall;

  @NonNull
  public final ImageView imageReceipt;

  @NonNull
  public final ImageView imageSensitivity;

  @NonNull
  public final ImageView imageViewExpandInfo;

  @NonNull
  public final RelativeLayout layoutBcc;

  @NonNull
  public final RelativeLayout layoutCc;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutFrom;

  @NonNull
  public final RelativeLayout layoutLoadBlockedImages;

  /**
   * A LinearLayout, unlike the neighbouring layout fields, which are RelativeLayouts. The view
   * carrying this id in the layout must be of this type, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout layoutMailInfo;

  @NonNull
  public final RelativeLayout layoutMailReceipt;

  @NonNull
  public final RelativeLayout layoutRecall;

  @NonNull
  public final RelativeLayout layoutSensitivity;

  @NonNull
  public final RelativeLayout layoutTo;

  @NonNull
  public final ProgressBar progressBarReadMail;

  @NonNull
  public final LinearLayout readContentLayout;

  /**
   * Only the reference is stored. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewAttachmentList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textLoadImages;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewFrom;

  @NonNull
  public final TextView textViewMailReceipt;

  @NonNull
  public final TextView textViewReadBcc;

  @NonNull
  public final TextView textViewReadBccTitle;

  @NonNull
  public final TextView textViewReadCc;

  @NonNull
  public final TextView textViewReadCcTitle;

  @NonNull
  public final TextView textViewReadDateTitle;

  @NonNull
  public final TextView textViewReadFromTitle;

  @NonNull
  public final TextView textViewReadTo;

  @NonNull
  public final TextView textViewReadToTitle;

  @NonNull
  public final TextView textViewRecall;

  @NonNull
  public final TextView textViewSensitivity;

  @NonNull
  public final TextView textViewSubject;

  /**
   * Declared as CustomTouchWebview, so the view with R.id.webView must be that class. The typed
   * local in bind casts the generic lookup result and throws ClassCastException otherwise.
   */
  @NonNull
  public final CustomTouchWebview webView;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and bind has
   * already checked every argument for null. Arguments arrive in field order and are assigned
   * without further checks.
   */
  private FragmentReadMailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentCount, @NonNull ImageView imageRecall,
      @NonNull ImageView imageReceipt, @NonNull ImageView imageSensitivity,
      @NonNull ImageView imageViewExpandInfo, @NonNull RelativeLayout layoutBcc,
      @NonNull RelativeLayout layoutCc, @NonNull RelativeLayout layoutDate,
      @NonNull RelativeLayout layoutFrom, @NonNull RelativeLayout layoutLoadBlockedImages,
      @NonNull LinearLayout layoutMailInfo, @NonNull RelativeLayout layoutMailReceipt,
      @NonNull RelativeLayout layoutRecall, @NonNull RelativeLayout layoutSensitivity,
      @NonNull RelativeLayout layoutTo, @NonNull ProgressBar progressBarReadMail,
      @NonNull LinearLayout readContentLayout,
      @NonNull RecyclerView recyclerViewAttachmentList, @NonNull ScrollView scrollView,
      @NonNull TextView textLoadImages, @NonNull TextView textViewDate,
      @NonNull TextView textViewFrom, @NonNull TextView textViewMailReceipt,
      @NonNull TextView textViewReadBcc, @NonNull TextView textViewReadBccTitle,
      @NonNull TextView textViewReadCc, @NonNull TextView textViewReadCcTitle,
      @NonNull TextView textViewReadDateTitle, @NonNull TextView textViewReadFromTitle,
      @NonNull TextView textViewReadTo, @NonNull TextView textViewReadToTitle,
      @NonNull TextView textViewRecall, @NonNull TextView textViewSensitivity,
      @NonNull TextView textViewSubject, @NonNull CustomTouchWebview webView) {
    this.rootView = rootView;
    this.attachmentCount = attachmentCount;
    this.imageRecall = imageRecall;
    this.imageReceipt = imageReceipt;
    this.imageSensitivity = imageSensitivity;
    this.imageViewExpandInfo = imageViewExpandInfo;
    this.layoutBcc = layoutBcc;
    this.layoutCc = layoutCc;
    this.layoutDate = layoutDate;
    this.layoutFrom = layoutFrom;
    this.layoutLoadBlockedImages = layoutLoadBlockedImages;
    this.layoutMailInfo = layoutMailInfo;
    this.layoutMailReceipt = layoutMailReceipt;
    this.layoutRecall = layoutRecall;
    this.layoutSensitivity = layoutSensitivity;
    this.layoutTo = layoutTo;
    this.progressBarReadMail = progressBarReadMail;
    this.readContentLayout = readContentLayout;
    this.recyclerViewAttachmentList = recyclerViewAttachmentList;
    this.scrollView = scrollView;
    this.textLoadImages = textLoadImages;
    this.textViewDate = textViewDate;
    this.textViewFrom = textViewFrom;
    this.textViewMailReceipt = textViewMailReceipt;
    this.textViewReadBcc = textViewReadBcc;
    this.textViewReadBccTitle = textViewReadBccTitle;
    this.textViewReadCc = textViewReadCc;
    this.textViewReadCcTitle = textViewReadCcTitle;
    this.textViewReadDateTitle = textViewReadDateTitle;
    this.textViewReadFromTitle = textViewReadFromTitle;
    this.textViewReadTo = textViewReadTo;
    this.textViewReadToTitle = textViewReadToTitle;
    this.textViewRecall = textViewRecall;
    this.textViewSensitivity = textViewSensitivity;
    this.textViewSubject = textViewSubject;
    this.webView = webView;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout so callers need no cast. For
   * inflate results this is the freshly inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is inflated detached, and the caller is responsible for placing
   * getRoot() into a view hierarchy.
   */
  @NonNull
  public static FragmentReadMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets LayoutInflater build the root's
    // layout params from it, while attaching is decided separately below.
    View root = inflater.inflate(R.layout.fragment_read_mail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is appended using the params the inflater gave it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the views only after any attach. A missing id therefore throws even though
    // the root may already be a child of parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, but that view must be a RelativeLayout and must
   * contain every required id below it.
   */
  @NonNull
  public static FragmentReadMailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path. id is
    // assigned before every lookup, so at a break it always holds the id that was not found.
    missingId: {
      id = R.id.attachment_count;
      // ViewBindings.findChildViewById returns null when no view below the root has the id.
      // Because the method is generic, the result is cast to the local's declared type on
      // assignment.
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several ids are absent, only the first in the
      // sequence is reported. For example, if attachment_count is found but image_recall is not,
      // id holds R.id.image_recall at the break and the message ends with that name.
      id = R.id.image_recall;
      ImageView imageRecall = ViewBindings.findChildViewById(rootView, id);
      if (imageRecall == null) {
        break missingId;
      }

      id = R.id.image_receipt;
      ImageView imageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imageReceipt == null) {
        break missingId;
      }

      id = R.id.image_sensitivity;
      ImageView imageSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (imageSensitivity == null) {
        break missingId;
      }

      id = R.id.imageView_expand_info;
      ImageView imageViewExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandInfo == null) {
        break missingId;
      }

      id = R.id.layout_bcc;
      RelativeLayout layoutBcc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBcc == null) {
        break missingId;
      }

      id = R.id.layout_cc;
      RelativeLayout layoutCc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCc == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_from;
      RelativeLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layout_load_blocked_images;
      RelativeLayout layoutLoadBlockedImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadBlockedImages == null) {
        break missingId;
      }

      id = R.id.layout_mail_info;
      LinearLayout layoutMailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailInfo == null) {
        break missingId;
      }

      id = R.id.layout_mail_receipt;
      RelativeLayout layoutMailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailReceipt == null) {
        break missingId;
      }

      id = R.id.layout_recall;
      RelativeLayout layoutRecall = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecall == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      RelativeLayout layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      id = R.id.layout_to;
      RelativeLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.progress_bar_read_mail;
      ProgressBar progressBarReadMail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReadMail == null) {
        break missingId;
      }

      id = R.id.read_content_layout;
      LinearLayout readContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (readContentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_attachment_list;
      RecyclerView recyclerViewAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttachmentList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_load_images;
      TextView textLoadImages = ViewBindings.findChildViewById(rootView, id);
      if (textLoadImages == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_from;
      TextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_mail_receipt;
      TextView textViewMailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailReceipt == null) {
        break missingId;
      }

      id = R.id.textView_read_bcc;
      TextView textViewReadBcc = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadBcc == null) {
        break missingId;
      }

      id = R.id.textView_read_bcc_title;
      TextView textViewReadBccTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadBccTitle == null) {
        break missingId;
      }

      id = R.id.textView_read_cc;
      TextView textViewReadCc = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadCc == null) {
        break missingId;
      }

      id = R.id.textView_read_cc_title;
      TextView textViewReadCcTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadCcTitle == null) {
        break missingId;
      }

      id = R.id.textView_read_date_title;
      TextView textViewReadDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadDateTitle == null) {
        break missingId;
      }

      id = R.id.textView_read_from_title;
      TextView textViewReadFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadFromTitle == null) {
        break missingId;
      }

      id = R.id.textView_read_to;
      TextView textViewReadTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadTo == null) {
        break missingId;
      }

      id = R.id.textView_read_to_title;
      TextView textViewReadToTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadToTitle == null) {
        break missingId;
      }

      id = R.id.textView_recall;
      TextView textViewRecall = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecall == null) {
        break missingId;
      }

      id = R.id.textView_sensitivity;
      TextView textViewSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSensitivity == null) {
        break missingId;
      }

      id = R.id.textView_subject;
      TextView textViewSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubject == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup. Once it succeeds, every local is non-null and control reaches the
      // return.
      CustomTouchWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here. A root of another type therefore passes all 35 lookups and
      // then fails with ClassCastException instead of the missing-view message.
      return new FragmentReadMailBinding((RelativeLayout) rootView, attachmentCount, imageRecall,
          imageReceipt, imageSensitivity, imageViewExpandInfo, layoutBcc, layoutCc, layoutDate,
          layoutFrom, layoutLoadBlockedImages, layoutMailInfo, layoutMailReceipt, layoutRecall,
          layoutSensitivity, layoutTo, progressBarReadMail, readContentLayout,
          recyclerViewAttachmentList, scrollView, textLoadImages, textViewDate, textViewFrom,
          textViewMailReceipt, textViewReadBcc, textViewReadBccTitle, textViewReadCc,
          textViewReadCcTitle, textViewReadDateTitle, textViewReadFromTitle, textViewReadTo,
          textViewReadToTitle, textViewRecall, textViewSensitivity, textViewSubject, webView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, and it throws Resources.NotFoundException if the view's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name. Any handler that catches NullPointerException will also catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
