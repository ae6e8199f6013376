/*
 * Turns a card_obdeto_categories view into a binding whose two TextViews and ImageView are found
 * by id under the root. Both inflate overloads inflate detached, optionally attach the root to the
 * parent, and end in bind. bind throws a NullPointerException naming the first id it cannot
 * resolve.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
 * Handles for the card_obdeto_categories layout. The root CardView is exposed both by getRoot and
 * as cardView; three children are required.
 */
public final class CardObdetoCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textviewFileCount;

  @NonNull
  public final TextView textviewType;

  @NonNull
  public final ImageView thumbnail;

  private CardObdetoCategoriesBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textviewFileCount, @NonNull TextView textviewType,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textviewFileCount = textviewFileCount;
    this.textviewType = textviewType;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardObdetoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params that is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardObdetoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens in the
    // next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.card_obdeto_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardObdetoCategoriesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // looked up.
      CardView cardView = (CardView) rootView;

      // Lookups run in the order fileCount, type, thumbnail, and the first null breaks out with id
      // still holding that lookup's resource.
      id = R.id.textview_fileCount;
      TextView textviewFileCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFileCount == null) {
        break missingId;
      }

      id = R.id.textview_type;
      TextView textviewType = ViewBindings.findChildViewById(rootView, id);
      if (textviewType == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CardObdetoCategoriesBinding((CardView) rootView, cardView, textviewFileCount,
          textviewType, thumbnail);
    }
    // If thumbnail is the only one missing, both TextViews were found, id is R.id.thumbnail, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
