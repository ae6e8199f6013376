/*
 * Binds an inbox ads row whose root is a CardView, exposed both as the root and as the ad card.
 * bind performs no child lookups: it rejects a null root and then casts it once for each field.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jallenor.entmail.and.R;

public final class ListRowInboxAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  private ListRowInboxAdsBinding(@NonNull CardView rootView, @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInboxAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInboxAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_inbox_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInboxAdsBinding bind(@NonNull View rootView) {
    // A null root would otherwise survive both casts and be stored, because nothing below calls a
    // method on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card field is the root cast to CardView rather than a looked-up child. A different root
    // type throws ClassCastException.
    CardView adCardView = (CardView) rootView;

    // The same CardView fills both fields, so adCardView and getRoot() refer to one view.
    return new ListRowInboxAdsBinding((CardView) rootView, adCardView);
  }
}
