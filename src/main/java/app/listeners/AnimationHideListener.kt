/*
 * Swaps a Lottie animation for a rating bar when the animation ends: the animation view is removed
 * from layout and the bar, if one was given, is shown; start, cancel and repeat do nothing.
 */
package app.listeners

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.willy.ratingbar.ScaleRatingBar

class AnimationHideListener(val lottieView: LottieAnimationView, val ratingBar: ScaleRatingBar?) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            lottieView.visibility = View.GONE
            ratingBar?.visibility = View.VISIBLE
        }
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
