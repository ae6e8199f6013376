/*
 * Animator listener that sets the sheet's expandable panel INVISIBLE when an animation ends;
 * togglePanel attaches it to the panel's fade-out.
 */
package app.payment.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseListener extends AnimatorListenerAdapter {
    final PaymentOptionsSheet sheet;


    CollapseListener(PaymentOptionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        sheet.expandableLayout.setVisibility(View.INVISIBLE);
    }
}
