/*
 * Animator listener that makes the sheet's expandable panel INVISIBLE once an animation finishes;
 * collapsePanel attaches it to the fade-out started by the collapse button.
 */
package app.payment.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DismissPanelListener extends AnimatorListenerAdapter {
    final PaymentOptionsSheet sheet;

    DismissPanelListener(PaymentOptionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        sheet.expandableLayout.setVisibility(View.INVISIBLE);
    }
}
