/*
 * Binds suggest_item, a RelativeLayout row that holds an icon and a text view. Both inflate
 * overloads build the tree and pass it to bind. bind finds the icon, then the text, by id, and on
 * the first miss throws with that view's resource name; otherwise it returns a binding whose three
 * fields are fixed.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

public final class SuggestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final TextView suggestionText;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private SuggestItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView suggestionIcon,
      @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.suggestionIcon = suggestionIcon;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only reads layout params from parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The icon is searched first: with suggestion_icon absent, the message names it even if
    // suggestion_text is also missing.
    missingId: {
      id = R.id.suggestion_icon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, after both lookups have
      // passed.
      return new SuggestItemBinding((RelativeLayout) rootView, suggestionIcon, suggestionText);
    }
    // id holds the failed lookup's id, turned into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
