/*
 * Wraps the card_chip layout, whose root is a MaterialCardView, in typed references to that root
 * and two required children. bind exposes the root twice, as getRoot and as chipCard. It then
 * finds the RelativeLayout and the TextView by id and throws on the first one missing.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallenor.entmail.and.R;

public final class CardChipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from its one argument.
   */
  @NonNull
  public final MaterialCardView chipCard;

  @NonNull
  public final RelativeLayout deleteEmail;

  @NonNull
  public final TextView nameTextView;

  private CardChipBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView chipCard,
      @NonNull RelativeLayout deleteEmail, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.chipCard = chipCard;
    this.deleteEmail = deleteEmail;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. The root is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChipBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when both children exist.
      MaterialCardView chipCard = (MaterialCardView) rootView;

      id = R.id.delete_email;
      RelativeLayout deleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmail == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new CardChipBinding((MaterialCardView) rootView, chipCard, deleteEmail, nameTextView);
    }
    // Reached only through a break. id then holds delete_email or name_textView, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
