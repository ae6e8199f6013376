/*
 * Ends the collapse button's fade-out of the details panel: when the animation finishes, the
 * activity's panel is set to GONE so it stops taking layout space.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PanelCollapseListener extends AnimatorListenerAdapter
{
    final PayOptionsActivity activity;
    PanelCollapseListener(PayOptionsActivity activity) { this.activity = activity; }
    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        PayOptionsActivity.getDetailsPanel( activity).setVisibility(View.GONE);
    }
}
