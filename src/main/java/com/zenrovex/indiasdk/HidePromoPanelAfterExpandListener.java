/*
 * Sets the activity's promo panel to View.GONE when its fade-out ends; togglePromoPanel attaches
 * it when closing a visible panel, so the hidden panel frees its space.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePromoPanelAfterExpandListener extends AnimatorListenerAdapter {

    final PayOptionsListViewActivity activity;

    HidePromoPanelAfterExpandListener(PayOptionsListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.getPromoPanel().setVisibility(View.GONE);
    }
}
