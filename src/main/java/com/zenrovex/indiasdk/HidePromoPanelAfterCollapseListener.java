/*
 * Hides the activity's promo panel with View.GONE once its fade-out animation ends;
 * collapsePromoPanel attaches it so the faded panel no longer takes layout space.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePromoPanelAfterCollapseListener extends AnimatorListenerAdapter {

    final PayOptionsListViewActivity activity;

    HidePromoPanelAfterCollapseListener(PayOptionsListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.getPromoPanel().setVisibility(View.GONE);
    }
}
