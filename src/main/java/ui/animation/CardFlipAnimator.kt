/*
 * Plays a card flip on a back view and a front view using four animators inflated from resources.
 * Each call reloads all four into shared companion fields. It then pairs the back and front
 * animators into a first set and a second set and starts exactly one of the two sets.
 */
package ui.animation

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import com.jallenor.entmail.and.R

abstract class CardFlipAnimator {
    companion object {

        private val TAG = CardFlipAnimator::class.java.simpleName

        var backFirstAnimator: AnimatorSet? = null
        var frontFirstAnimator: AnimatorSet? = null
        var backSecondAnimator: AnimatorSet? = null
        var frontSecondAnimator: AnimatorSet? = null


        /**
         * If shouldFlipToFront is true, the card_flip_first pair plays; if false, the
         * card_flip_second pair plays. The other set is built but not started in this call.
         */
        fun playCardFlip(context: Context, backView: View, frontView: View, shouldFlipToFront: Boolean) {

            // These fields are overwritten on every call, so they hold only the latest call's
            // animators. A flip that is still running keeps its own instances.
            backFirstAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_first_back) as AnimatorSet
            frontFirstAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_first_front) as AnimatorSet

            backSecondAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_second_back) as AnimatorSet
            frontSecondAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_second_front) as AnimatorSet

            val firstAnimatorSet = AnimatorSet()
            val secondAnimatorSet = AnimatorSet()

            backFirstAnimator!!.setTarget(backView)
            frontFirstAnimator!!.setTarget(frontView)

            // playTogether starts the back and front animators at the same moment, and their
            // timing comes from the animator resources.
            firstAnimatorSet.playTogether(backFirstAnimator, frontFirstAnimator)

            backSecondAnimator!!.setTarget(backView)
            frontSecondAnimator!!.setTarget(frontView)

            secondAnimatorSet.playTogether(frontSecondAnimator, backSecondAnimator)

            if (shouldFlipToFront) {
                firstAnimatorSet.start()
            } else {
                secondAnimatorSet.start()
            }

        }
    }
}
