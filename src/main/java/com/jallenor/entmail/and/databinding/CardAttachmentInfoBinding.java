/*
 * Wraps the card_attachment_info layout in typed references to its LinearLayout root and nine
 * required children: a CardView, three ImageViews, three TextViews, a RelativeLayout and a
 * ProgressBar. Both inflate overloads go through one path that inflates without attaching,
 * optionally adds the root to the given parent, then hands it to bind. bind resolves the children
 * by id in declaration order and throws on the first missing one, so every public field of a
 * returned binding is non-null.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class CardAttachmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView downloadComplete;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView filename;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewProgressPercent;

  @NonNull
  public final ImageView thumbnail;

  private CardAttachmentInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView delete, @NonNull ImageView downloadComplete, @NonNull TextView fileSize,
      @NonNull TextView filename, @NonNull RelativeLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewProgressPercent,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.delete = delete;
    this.downloadComplete = downloadComplete;
    this.fileSize = fileSize;
    this.filename = filename;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.textViewProgressPercent = textViewProgressPercent;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAttachmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent, so the root gets no parent layout params
    // and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAttachmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent shape the root's layout params.
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_attachment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAttachmentInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The nine lookups run top to bottom and stop at the first null. If only progressBar is
    // missing, the six lookups before it succeed, id is left as R.id.progressBar, and the last two
    // are never tried.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download_complete;
      ImageView downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_progress_percent;
      TextView textViewProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressPercent == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a root of another
      // type could fail with ClassCastException.
      return new CardAttachmentInfoBinding((LinearLayout) rootView, cardView, delete,
          downloadComplete, fileSize, filename, layoutProgress, progressBar, textViewProgressPercent,
          thumbnail);
    }
    // Converts the int id into its full resource name, so the exception says which id was missing
    // rather than just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
