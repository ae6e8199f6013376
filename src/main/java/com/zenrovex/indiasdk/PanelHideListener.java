/*
 * Ends the details toggle's fade-out of the panel: once the animation finishes, it sets the
 * activity's details panel to GONE, removing it from the layout.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PanelHideListener extends AnimatorListenerAdapter
{
    final PayOptionsActivity activity;
    PanelHideListener(PayOptionsActivity activity) { this.activity = activity; }
    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        PayOptionsActivity.getDetailsPanel(activity).setVisibility(View.GONE);
    }
}
